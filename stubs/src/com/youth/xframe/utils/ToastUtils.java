// Stand-in for the XFrame library's ToastUtils: short toasts on the application context.
package com.youth.xframe.utils;

import android.widget.Toast;

import com.youth.xframe.XFrame;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(XFrame.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
