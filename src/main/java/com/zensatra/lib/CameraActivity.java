package com.zensatra.lib;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.zensatra.lib.databinding.ActivityCameraxBinding;

import java.io.File;

/**
 * Photo or video evidence: the camera, then the picture or the clip taken. Confirm hands the file to
 * the upload screen (type "3" photo, "4" video); cancel drops it and goes back to the camera.
 */
public class CameraActivity extends AppCompatActivity {
    public static final int MODE_PHOTO = 0;
    public static final int MODE_VIDEO = 1;

    public static Intent getIntent(Context context, int mode) {
        return new Intent(context, CameraActivity.class).putExtra("mode", mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityCameraxBinding.inflate(getLayoutInflater()).getRoot());
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // The camera opens in onResume, which follows the answer.
                ActivityCompat.requestPermissions(this, permissions, 1);
                break;
            }
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, isVideo() ? new VideoFragment() : new CameraFragment()).commit();
        }
    }

    private boolean isVideo() {
        return getIntent().getIntExtra("mode", MODE_PHOTO) == MODE_VIDEO;
    }

    /** Shows what was taken over the camera. */
    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    void confirm(String path) {
        startActivity(FileUploadActivity.getIntent(this, path, isVideo() ? "4" : "3"));
        finish();
    }

    void cancel(String path) {
        new File(path).delete();
        getSupportFragmentManager().popBackStack();
    }
}
