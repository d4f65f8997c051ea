/*
 * Binds the web view screen: a WebView, a RelativeLayout bottomWrap, a Button btnCutImg and the
 * included title bar, under a RelativeLayout root. inflate creates the tree from
 * R.layout.activity_webview, and bind checks each id in order, wrapping the title include in
 * LayoutTitleBinding. Lookups stop at the first missing view, and the exception names it.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomWrap;

    @NonNull
    public final Button btnCutImg;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final WebView webView;

    private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomWrap, @NonNull Button btnCutImg,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.bottomWrap = bottomWrap;
        this.btnCutImg = btnCutImg;
        this.layoutTitle = layoutTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; the root joins parent only through the explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it identifies the view whose lookup
        // returned null.
        missingId: {
            id = R.id.bottom_wrap;
            RelativeLayout bottomWrap = rootView.findViewById(id);
            if (bottomWrap == null) {
                break missingId;
            }

            id = R.id.btn_cutImg;
            Button btnCutImg = rootView.findViewById(id);
            if (btnCutImg == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested binding is created before webView is verified, so it runs even if webView
            // turns out to be missing.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.webView;
            // Typed as WebView, so the element with id webView must be a WebView or a subclass of
            // it.
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Succeeds only if the layout's top view is a RelativeLayout.
            return new ActivityWebviewBinding((RelativeLayout) rootView, bottomWrap, btnCutImg,
                    binding_layoutTitle, webView);
        }
        // The message carries the resource name of the missing id rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
