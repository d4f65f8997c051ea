/*
 * Binds the video player screen: an ImageView btnBack, a FrameLayout named container and a
 * RelativeLayout title bar, all under a RelativeLayout root. Here layout_title is bound as a plain
 * RelativeLayout rather than through LayoutTitleBinding, so the title's children are not exposed
 * as fields. inflate and bind follow the same flow as the other bindings: inflate detached, then
 * look up each view by id.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

/**
 * 视频播放
 */
public final class ActivityVideoplayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout layoutTitle;

    private ActivityVideoplayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull FrameLayout container, @NonNull RelativeLayout layoutTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.container = container;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; the addView below honours attachToParent,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_videoplayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoplayerBinding bind(@NonNull View rootView) {
        int id;
        // Checks btn_back, container and layout_title in that order; the first null stops the
        // search with id still set to that view's id.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Typed as RelativeLayout, so the layout_title element in this layout must be a
            // RelativeLayout or the assignment fails with ClassCastException.
            RelativeLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout for this cast to succeed.
            return new ActivityVideoplayerBinding((RelativeLayout) rootView, btnBack, container,
                    layoutTitle);
        }
        // Builds the exception text from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
