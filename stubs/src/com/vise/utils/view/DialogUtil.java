// Stand-in for the ViseUtils DialogUtil: a shown message dialog with one button.
package com.vise.utils.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    public static Dialog showTips(Context context, String title, String message) {
        return showTips(context, title, message, null, null);
    }

    /** okText null means "确定"; the dismiss listener runs however the dialog is closed. */
    public static Dialog showTips(Context context, String title, String message, String okText,
                                  DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText != null ? okText : "确定", null)
                .setOnDismissListener(onDismissListener)
                .create();
        dialog.show();
        return dialog;
    }
}
