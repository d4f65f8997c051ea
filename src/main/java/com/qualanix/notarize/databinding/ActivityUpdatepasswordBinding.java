/*
 * Binds the password update form: three AppCompatEditText fields (etCurPassword, etNewPassword,
 * etSurePassword), the button btnSure and the included title bar. inflate builds the tree from
 * R.layout.activity_updatepassword, and bind resolves every view by id in a fixed order, wrapping
 * the title include in a LayoutTitleBinding. Callers read the typed fields instead of calling
 * findViewById themselves. The binding holds no state beyond these final references.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

/**
 * 更改密码
 */
public final class ActivityUpdatepasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final AppCompatEditText etCurPassword;

    @NonNull
    public final AppCompatEditText etNewPassword;

    @NonNull
    public final AppCompatEditText etSurePassword;

    /**
     * Wraps the included title layout, so its views are reached through this nested binding rather
     * than through fields on this class.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    private ActivityUpdatepasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
            @NonNull AppCompatEditText etCurPassword, @NonNull AppCompatEditText etNewPassword,
            @NonNull AppCompatEditText etSurePassword,
            @NonNull LayoutTitleBinding layoutTitle) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.etCurPassword = etCurPassword;
        this.etNewPassword = etNewPassword;
        this.etSurePassword = etSurePassword;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatepasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatepasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the result is always the layout's root; when
        // attachToParent is true the root is added explicitly, and parent must not be null.
        View root = inflater.inflate(R.layout.activity_updatepassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatepasswordBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for failures: each break jumps past the return with
        // id set to the view that was not found. For example, if et_newPassword is absent,
        // btn_sure and et_curPassword are found first and id is left at R.id.et_newPassword.
        missingId: {
            id = R.id.btn_sure;
            Button btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.et_curPassword;
            AppCompatEditText etCurPassword = rootView.findViewById(id);
            if (etCurPassword == null) {
                break missingId;
            }

            id = R.id.et_newPassword;
            AppCompatEditText etNewPassword = rootView.findViewById(id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_surePassword;
            AppCompatEditText etSurePassword = rootView.findViewById(id);
            if (etSurePassword == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested binding is built only after every EditText was found, because the title
            // is looked up last.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            // Requires a LinearLayout root; any other root type fails with ClassCastException.
            return new ActivityUpdatepasswordBinding((LinearLayout) rootView, btnSure,
                    etCurPassword, etNewPassword, etSurePassword, binding_layoutTitle);
        }
        // The message names the missing id, for example ending in id/et_newPassword in the case
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
