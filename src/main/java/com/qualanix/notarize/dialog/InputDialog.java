/*
 * A titled dialog with one input field, set up fluently: each setter changes a bound view and
 * returns the dialog for chaining. Both buttons read the field's current text at click time and
 * pass it, with the dialog, to the listener, which decides whether to dismiss.
 */
package com.qualanix.notarize.dialog;

import android.app.Dialog;
import android.content.Context;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.DialogInputBinding;

/**
 * A dialog with a title and one input field. OK and cancel hand the dialog and the text to the
 * listener; neither dismisses by itself.
 */
public class InputDialog extends Dialog {

    /**
     * Both callbacks receive the text as typed, possibly empty; nothing is trimmed here.
     */
    public interface OnClickListener {
        void onOkClick(Dialog dialog, String content);

        void onCancelClick(Dialog dialog, String content);
    }

    private final DialogInputBinding mBind;

    public InputDialog(Context context, OnClickListener listener) {
        super(context, R.style.MyAlertDialog);
        mBind = DialogInputBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        // The text is read when the button is clicked, so edits made after the dialog was built
        // are included.
        mBind.btnPositive.setOnClickListener(v -> listener.onOkClick(this, mBind.etContent.getText().toString()));
        mBind.btnNegative.setOnClickListener(v -> listener.onCancelClick(this, mBind.etContent.getText().toString()));
    }

    public InputDialog setTitle(String title) {
        mBind.tvTitle.setText(title);
        return this;
    }

    /**
     * Takes an android.text.InputType value, such as a number or password type.
     */
    public InputDialog setInputType(int type) {
        mBind.etContent.setInputType(type);
        return this;
    }

    public InputDialog setHint(String hint) {
        mBind.etContent.setHint(hint);
        return this;
    }
}
