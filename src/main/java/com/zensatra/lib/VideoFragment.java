package com.zensatra.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zensatra.lib.databinding.DialogVideoRecordTipsBinding;
import com.zensatra.lib.databinding.FragmentVideoxBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The video camera: quality, record and stop with a running counter, switch camera, zoom and touch
 * to focus; the tips open by themselves until "don't show again" is ticked.
 */
public class VideoFragment extends Fragment {
    private FragmentVideoxBinding mBind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int quality = 720;
    private File file;
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            mBind.counterView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            mBind.videoAnim.setVisibility(seconds % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = FragmentVideoxBinding.inflate(inflater, container, false);
        mBind.layoutTitle.titleText.setText("录像取证");
        mBind.layoutTitle.backBtn.setOnClickListener(v -> requireActivity().finish());
        mBind.cancel.setOnClickListener(v -> requireActivity().finish());
        mBind.previewView.attach(mBind.seekBarZoom, mBind.focusView);
        mBind.videoAnim.setVisibility(View.INVISIBLE);
        mBind.tvQuality.setOnClickListener(v -> mBind.layoutQualityList.setVisibility(
                mBind.layoutQualityList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        quality(mBind.tvQuality1, 480);
        quality(mBind.tvQuality2, 720);
        quality(mBind.tvQuality3, 1080);
        mBind.tvUseTips.setOnClickListener(v -> showTips());
        mBind.switchCamera.setOnClickListener(v -> mBind.previewView.switchCamera());
        mBind.takeVideo.setOnClickListener(v -> {
            if (file == null) {
                start();
            } else {
                stop(true);
            }
        });
        if (prefs().getBoolean("key_recordsTipsVideo", true)) {
            showTips();
        }
        return mBind.getRoot();
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences("zensatra", Context.MODE_PRIVATE);
    }

    private void showTips() {
        Dialog dialog = new Dialog(requireContext(), R.style.MyAlertDialog);
        DialogVideoRecordTipsBinding tips = DialogVideoRecordTipsBinding.inflate(getLayoutInflater());
        dialog.setContentView(tips.getRoot());
        tips.btnPositive.setOnClickListener(v -> {
            if (tips.ckbUnTips.isChecked()) {
                prefs().edit().putBoolean("key_recordsTipsVideo", false).apply();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void quality(TextView option, int height) {
        option.setOnClickListener(v -> {
            quality = height;
            mBind.tvQuality.setText(option.getText());
            mBind.layoutQualityList.setVisibility(View.GONE);
        });
    }

    private void start() {
        String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        File f = new File(requireContext().getExternalFilesDir(null), "video" + File.separator + name);
        try {
            mBind.previewView.startRecord(f, quality);
        } catch (IOException | RuntimeException e) {
            Log.e("VideoFragment", "start", e);
            Toast.makeText(requireContext(), "无法录像", Toast.LENGTH_SHORT).show();
            return;
        }
        file = f;
        seconds = 0;
        mBind.takeVideo.setImageResource(R.mipmap.ic_record_ing);
        setControls(View.INVISIBLE);
        tick.run();
    }

    /** Ends the recording; the clip is shown when asked and usable, else dropped. */
    private void stop(boolean show) {
        handler.removeCallbacks(tick);
        boolean ok = mBind.previewView.stopRecord();
        String path = file.getPath();
        file = null;
        mBind.takeVideo.setImageResource(R.mipmap.ic_record_start);
        mBind.videoAnim.setVisibility(View.INVISIBLE);
        setControls(View.VISIBLE);
        if (ok && show) {
            ((CameraActivity) requireActivity()).show(VideoPlayFragment.newInstance(path));
        } else {
            new File(path).delete();
        }
    }

    /** Quality and camera stay as they are while recording. */
    private void setControls(int visibility) {
        mBind.tvQuality.setVisibility(visibility);
        mBind.switchCamera.setVisibility(visibility);
        mBind.layoutQualityList.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBind.counterView.setText(R.string.time_zero);
        mBind.previewView.open();
    }

    @Override
    public void onPause() {
        if (file != null) {
            stop(false);
        }
        mBind.previewView.close();
        super.onPause();
    }
}
