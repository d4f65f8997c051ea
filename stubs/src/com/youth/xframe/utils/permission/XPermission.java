// Stand-in for the XFrame library's XPermission: grants at once when every permission is already
// held, else asks the system and reports when the activity forwards the result.
package com.youth.xframe.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class XPermission {
    private static int pendingCode;
    private static OnPermissionListener pendingListener;

    public interface OnPermissionListener {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    public static void requestPermissions(Context context, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted(requestCode);
            return;
        }
        pendingCode = requestCode;
        pendingListener = listener;
        ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pendingListener == null || requestCode != pendingCode) {
            return;
        }
        OnPermissionListener listener = pendingListener;
        pendingListener = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied(requestCode);
                return;
            }
        }
        if (grantResults.length == 0) {
            listener.onPermissionDenied(requestCode);
        } else {
            listener.onPermissionGranted(requestCode);
        }
    }
}
