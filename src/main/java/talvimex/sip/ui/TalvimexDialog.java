/*
 * Builds an alert dialog with a title, a message and up to two buttons. Each button calls its
 * listener method and the dialog then closes, as AlertDialog buttons do. The labels come from
 * string resources and can be changed once the dialog is shown.
 */
package talvimex.sip.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import talvimex.sip.R;

/**
 * A message dialog with an OK and, optionally, a cancel button, each reported to the listener.
 */
public class TalvimexDialog extends AlertDialog {

    public interface TalvimexDialogListener {
        void onOkClick();

        void onCancelClick();
    }

    public TalvimexDialog(Context context, TalvimexDialogListener listener, String title, String message,
                          boolean showOk, boolean cancelable) {
        // Shows the cancel button by default.
        this(context, listener, title, message, showOk, cancelable, true);
    }

    public TalvimexDialog(Context context, TalvimexDialogListener listener, String title, String message,
                          boolean showOk, boolean cancelable, boolean showCancel) {
        super(context);
        setTitle(title);
        setMessage(message);
        // false keeps the dialog open on the back key and on touches outside it, so only the
        // buttons close it.
        setCancelable(cancelable);
        if (showOk) {
            // The listener may be null; the button then only closes the dialog.
            setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (DialogInterface d, int which) -> {
                if (listener != null) {
                    listener.onOkClick();
                }
            });
        }
        // With both showOk and showCancel false, the dialog has no buttons.
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface d, int which) -> {
                if (listener != null) {
                    listener.onCancelClick();
                }
            });
        }
    }

    /** Relabels the OK button; call after show(). */
    public void setOKString(int resId) {
        // AlertDialog creates its buttons when it is first shown. Before that, getButton gives
        // null and this line throws.
        getButton(BUTTON_POSITIVE).setText(resId);
    }

    /** Relabels the cancel button; call after show(). */
    public void setCancelString(int resId) {
        getButton(BUTTON_NEGATIVE).setText(resId);
    }
}
