package com.qualanix.notarize.dialog;

import android.app.Dialog;
import android.content.Context;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.DialogAudioRecordTipsBinding;
import com.youth.xframe.utils.XPreferencesUtils;

/**
 * How on-site recording works. Closing it with "don't show again" ticked stores key_recordsTipsAudio
 * false, so it no longer opens by itself.
 */
public class AudioRecordTipsDialog extends Dialog {

    public AudioRecordTipsDialog(Context context) {
        super(context, R.style.MyAlertDialog);
        DialogAudioRecordTipsBinding bind = DialogAudioRecordTipsBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        bind.btnPositive.setOnClickListener(v -> {
            if (bind.ckbUnTips.isChecked()) {
                XPreferencesUtils.put("key_recordsTipsAudio", false);
            }
            dismiss();
        });
    }
}
