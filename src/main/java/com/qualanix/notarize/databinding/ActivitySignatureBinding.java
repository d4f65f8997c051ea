/*
 * Binds the signature screen layout to typed fields: inflate builds the view tree from
 * R.layout.activity_signature and hands it to bind, which looks up two buttons, the included title
 * bar and the SignatureView by id. The included title bar is wrapped in its own
 * LayoutTitleBinding, so its child views are reached through layoutTitle rather than directly. The
 * binding keeps only final references, and getRoot returns the top view for the caller to display.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;
import com.qualanix.notarize.view.SignatureView;

/**
 * 签名
 */
public final class ActivitySignatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final SignatureView signatureView;

    private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
            @NonNull Button btnSave, @NonNull LayoutTitleBinding layoutTitle,
            @NonNull SignatureView signatureView) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnSave = btnSave;
        this.layoutTitle = layoutTitle;
        this.signatureView = signatureView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asks to attach, so the returned
        // root is the layout's own top view rather than the parent; it is added by hand below.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when a break leaves the block, id
        // names the first view that was not found; lookups stop at the first miss.
        missingId: {
            id = R.id.btn_clear;
            Button btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested binding is built before the SignatureView is checked, so it runs, and may
            // throw its own exception, even when a later view is missing.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.signatureView;
            SignatureView signatureView = rootView.findViewById(id);
            if (signatureView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; a different root type
            // throws ClassCastException here.
            return new ActivitySignatureBinding((LinearLayout) rootView, btnClear, btnSave,
                    binding_layoutTitle, signatureView);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
