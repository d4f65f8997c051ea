/*
 * Binds the tab home layout, whose views use the framework ids android.R.id.tabhost, tabs and
 * tabcontent instead of app ids. TabHost.setup looks up its tab strip and content frame by exactly
 * these framework ids, so the layout and this binding must keep them. inflate creates the tree and
 * bind collects the three views, throwing if any is missing.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityTabhomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final TabHost tabhost;

    @NonNull
    public final TabWidget tabs;

    private ActivityTabhomeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
        this.rootView = rootView;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTabhomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabhomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, then added manually only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_tabhome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTabhomeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the break path reports whichever framework id
        // was not found first.
        missingId: {
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = rootView.findViewById(id);
            if (tabcontent == null) {
                break missingId;
            }

            // findViewById also matches the root view itself, so the TabHost can be found whether
            // it is the root or a descendant of it.
            id = android.R.id.tabhost;
            TabHost tabhost = rootView.findViewById(id);
            if (tabhost == null) {
                break missingId;
            }

            id = android.R.id.tabs;
            TabWidget tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's top view is not a LinearLayout.
            return new ActivityTabhomeBinding((LinearLayout) rootView, tabcontent, tabhost, tabs);
        }
        // getResourceName resolves framework ids as well, giving a name in the android package,
        // such as android:id/tabs, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
