/*
 * Binds the top-up screen layout, which has a RelativeLayout root, an ImageView btnBack and a
 * RelativeLayout named layoutBack. Unlike several bindings in this package it has no nested title
 * binding. bind looks up the two views by id and either returns the binding or throws with the
 * missing id's name.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

/**
 * 充值
 */
public final class ActivityTopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RelativeLayout layoutBack;

    private ActivityTopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull RelativeLayout layoutBack) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutBack = layoutBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the root returned is the layout's own; it is added to
        // parent only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first null; id keeps that view's id for the error.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.layout_back;
            RelativeLayout layoutBack = rootView.findViewById(id);
            if (layoutBack == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, matching getRoot's return type.
            return new ActivityTopupBinding((RelativeLayout) rootView, btnBack, layoutBack);
        }
        // Converts the failing id into a resource name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
