/*
 * Binds the text document viewer layout: the included title bar, wrapped in LayoutTitleBinding,
 * and the TextView tvContent. inflate produces the tree from R.layout.activity_textbrowser and
 * delegates to bind. bind checks the two ids in order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

/**
 * 文本文档浏览
 */
public final class ActivityTextbrowserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvContent;

    private ActivityTextbrowserBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextbrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextbrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled manually after inflating detached, so bind always receives the
        // layout's own root; a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_textbrowser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextbrowserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The include's root is passed to LayoutTitleBinding.bind, which resolves the title
            // bar's children; this runs before tv_content is checked.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The LinearLayout cast assumes the layout's top element is a LinearLayout; any other
            // root type throws.
            return new ActivityTextbrowserBinding((LinearLayout) rootView, binding_layoutTitle,
                    tvContent);
        }
        // id still holds the last assigned value, which is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
