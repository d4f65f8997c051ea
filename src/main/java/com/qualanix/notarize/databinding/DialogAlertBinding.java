/*
 * Binds the alert dialog layout: TextViews tvTitle and tvContent, Buttons btnNegative and
 * btnPositive, and a LinearLayout layoutBtnPanel. There is no nested include here. bind resolves
 * five ids by findViewById and either returns a full binding or throws, naming the first id not
 * found.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

/**
 * 弹出窗口
 */
public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final LinearLayout layoutBtnPanel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
            @NonNull Button btnPositive, @NonNull LinearLayout layoutBtnPanel,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.layoutBtnPanel = layoutBtnPanel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached; through the one-argument overload parent is null, so
        // the root gets no LayoutParams from a parent until it is added somewhere.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in order: btn_negative, btn_positive, layout_btnPanel, tv_content,
        // tv_title. The first null breaks out with id left at that view's id.
        missingId: {
            id = R.id.btn_negative;
            Button btnNegative = rootView.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            Button btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.layout_btnPanel;
            LinearLayout layoutBtnPanel = rootView.findViewById(id);
            if (layoutBtnPanel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // tv_content and tv_title are also used in other layouts of this package; findViewById
            // searches only under this root, so only this dialog's views are matched.
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires a LinearLayout as the top-level view.
            return new DialogAlertBinding((LinearLayout) rootView, btnNegative, btnPositive,
                    layoutBtnPanel, tvContent, tvTitle);
        }
        // For example, a layout without tv_title produces a message ending in id/tv_title after
        // the first four lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
