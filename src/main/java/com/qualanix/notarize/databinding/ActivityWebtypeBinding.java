/*
 * Binds R.layout.activity_webtype: an AppCompatEditText etWebUrl, a Button btnOpen, two
 * LinearLayout/ImageView pairs named for mobile and pc, a TextView tvUseMethod and the included
 * title bar. bind resolves eight views in a fixed order and builds a nested LayoutTitleBinding for
 * the title include. It either returns a binding holding all of them or throws, naming the first
 * id it could not find.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityWebtypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOpen;

    @NonNull
    public final AppCompatEditText etWebUrl;

    @NonNull
    public final ImageView ivMobile;

    @NonNull
    public final ImageView ivPc;

    @NonNull
    public final LinearLayout layoutMobile;

    @NonNull
    public final LinearLayout layoutPc;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvUseMethod;

    private ActivityWebtypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
            @NonNull AppCompatEditText etWebUrl, @NonNull ImageView ivMobile,
            @NonNull ImageView ivPc, @NonNull LinearLayout layoutMobile,
            @NonNull LinearLayout layoutPc, @NonNull LayoutTitleBinding layoutTitle,
            @NonNull TextView tvUseMethod) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.etWebUrl = etWebUrl;
        this.ivMobile = ivMobile;
        this.ivPc = ivPc;
        this.layoutMobile = layoutMobile;
        this.layoutPc = layoutPc;
        this.layoutTitle = layoutTitle;
        this.tvUseMethod = tvUseMethod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebtypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebtypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the manual addView keeps the returned object a
        // binding for the layout's root whatever the flag. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_webtype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebtypeBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share this block. For example, if only iv_pc is missing, btn_open,
        // et_webUrl and iv_mobile succeed, the fourth lookup breaks out and id is left at
        // R.id.iv_pc.
        missingId: {
            id = R.id.btn_open;
            Button btnOpen = rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.et_webUrl;
            AppCompatEditText etWebUrl = rootView.findViewById(id);
            if (etWebUrl == null) {
                break missingId;
            }

            id = R.id.iv_mobile;
            ImageView ivMobile = rootView.findViewById(id);
            if (ivMobile == null) {
                break missingId;
            }

            id = R.id.iv_pc;
            ImageView ivPc = rootView.findViewById(id);
            if (ivPc == null) {
                break missingId;
            }

            id = R.id.layout_mobile;
            LinearLayout layoutMobile = rootView.findViewById(id);
            if (layoutMobile == null) {
                break missingId;
            }

            id = R.id.layout_pc;
            LinearLayout layoutPc = rootView.findViewById(id);
            if (layoutPc == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title include is wrapped before tv_useMethod is looked up, so even when
            // tv_useMethod is missing, this nested bind has already run.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.tv_useMethod;
            TextView tvUseMethod = rootView.findViewById(id);
            if (tvUseMethod == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. ivMobile/ivPc and
            // layoutMobile/layoutPc share types, so swapping either pair would compile without
            // error. The root must be a LinearLayout.
            return new ActivityWebtypeBinding((LinearLayout) rootView, btnOpen, etWebUrl, ivMobile,
                    ivPc, layoutMobile, layoutPc, binding_layoutTitle, tvUseMethod);
        }
        // Resolves the failing id to its resource name, for example ending in id/iv_pc in the case
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
