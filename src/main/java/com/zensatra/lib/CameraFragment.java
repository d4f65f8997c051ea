package com.zensatra.lib;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zensatra.lib.databinding.FragmentCemaraxBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The photo camera: take a picture, switch camera, flash, picture size, zoom and touch to focus. */
@SuppressWarnings("deprecation")
public class CameraFragment extends Fragment {
    private FragmentCemaraxBinding mBind;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = FragmentCemaraxBinding.inflate(inflater, container, false);
        mBind.previewView.attach(mBind.seekBarZoom, mBind.focusView);
        mBind.takePhoto.setOnClickListener(v -> takePhoto());
        mBind.switchCamera.setOnClickListener(v -> mBind.previewView.switchCamera());
        mBind.cameraLightBtn.setOnClickListener(v -> toggle(mBind.cameraLight.getRoot()));
        mBind.cameraSizeBtn.setOnClickListener(v -> toggle(mBind.cameraSize.getRoot()));
        flash(mBind.cameraLight.autoLight, Camera.Parameters.FLASH_MODE_AUTO);
        flash(mBind.cameraLight.openLight, Camera.Parameters.FLASH_MODE_ON);
        flash(mBind.cameraLight.closeLight, Camera.Parameters.FLASH_MODE_OFF);
        flash(mBind.cameraLight.fillLight, Camera.Parameters.FLASH_MODE_TORCH);
        size(mBind.cameraSize.fullscreenSize, 0);
        size(mBind.cameraSize.squareSize, 1);
        size(mBind.cameraSize.standardSize, 4 / 3f);
        return mBind.getRoot();
    }

    private void toggle(View panel) {
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void flash(TextView option, String mode) {
        option.setOnClickListener(v -> {
            mBind.previewView.setFlashMode(mode);
            mBind.cameraLight.getRoot().setVisibility(View.GONE);
        });
    }

    private void size(TextView option, float ratio) {
        option.setOnClickListener(v -> {
            mBind.previewView.setRatio(ratio);
            mBind.cameraSize.getRoot().setVisibility(View.GONE);
        });
    }

    private void takePhoto() {
        mBind.takePhoto.setEnabled(false);
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(requireContext().getExternalFilesDir(null), "photo" + File.separator + name);
        mBind.previewView.takePicture(file, f -> {
            if (isResumed()) {
                ((CameraActivity) requireActivity()).show(PhotoFragment.newInstance(f.getPath()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mBind.takePhoto.setEnabled(true);
        mBind.previewView.open();
    }

    @Override
    public void onPause() {
        mBind.previewView.close();
        super.onPause();
    }
}
