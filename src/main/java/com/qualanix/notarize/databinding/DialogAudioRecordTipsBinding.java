/*
 * Binds the audio-record tips dialog layout: a TextView tvTitle, a CheckBox ckbUnTips, a Button
 * btnPositive and a LinearLayout layoutBottomPanel. bind resolves the four ids in order and
 * returns a binding with final references to each, or throws naming the first missing id. No
 * nested binding is involved, so no other binding's bind runs while this one is built.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class DialogAudioRecordTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final CheckBox ckbUnTips;

    @NonNull
    public final LinearLayout layoutBottomPanel;

    @NonNull
    public final TextView tvTitle;

    private DialogAudioRecordTipsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnPositive, @NonNull CheckBox ckbUnTips,
            @NonNull LinearLayout layoutBottomPanel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.ckbUnTips = ckbUnTips;
        this.layoutBottomPanel = layoutBottomPanel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudioRecordTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudioRecordTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false; the root is added to parent separately
        // when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_audio_record_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudioRecordTipsBinding bind(@NonNull View rootView) {
        int id;
        // btn_positive and tv_title are ids also used by DialogAlertBinding's layout; lookups here
        // search only under this root, so the two dialogs do not pick up each other's views.
        missingId: {
            id = R.id.btn_positive;
            Button btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.ckb_unTips;
            // Typed as CheckBox, so the element with id ckb_unTips must be a CheckBox or a
            // subclass of it.
            CheckBox ckbUnTips = rootView.findViewById(id);
            if (ckbUnTips == null) {
                break missingId;
            }

            id = R.id.layout_bottomPanel;
            LinearLayout layoutBottomPanel = rootView.findViewById(id);
            if (layoutBottomPanel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root, matching getRoot's type.
            return new DialogAudioRecordTipsBinding((LinearLayout) rootView, btnPositive,
                    ckbUnTips, layoutBottomPanel, tvTitle);
        }
        // id holds the id of the failed lookup, so the resource name reports exactly which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
