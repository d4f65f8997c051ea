package com.qualanix.notarize.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.DialogAlertBinding;

/**
 * A message with a cancel button that closes the dialog and a positive button whose text and action
 * the caller sets.
 */
public class MyAlertDialog extends Dialog {
    private final DialogAlertBinding mBind;

    public MyAlertDialog(Context context) {
        super(context, R.style.MyAlertDialog);
        mBind = DialogAlertBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        mBind.btnNegative.setOnClickListener(v -> dismiss());
    }

    public void setMsg(String msg) {
        mBind.tvContent.setText(msg);
    }

    public void setPositive(String text, View.OnClickListener listener) {
        mBind.btnPositive.setText(text);
        mBind.btnPositive.setOnClickListener(listener);
    }
}
