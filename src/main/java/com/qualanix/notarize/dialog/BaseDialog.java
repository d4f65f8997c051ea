package com.qualanix.notarize.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs. The constructor does not call init(): a subclass calls it once its
 * own fields are set.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract void init();
}
