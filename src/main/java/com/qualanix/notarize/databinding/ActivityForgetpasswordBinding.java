/*
 * Keeps typed references to the activity_forgetpassword layout: a verification-code button, a
 * confirm button, four text inputs and the title include. Both inflate methods inflate without
 * attaching, optionally add the root to the parent, and then hand it to bind. bind resolves every
 * id in a fixed order and stops at the first one not found, throwing with that id's resource name.
 * It returns an instance only when all the views exist, so no field is ever null.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;
import com.youth.xframe.widget.XStateButton;

public final class ActivityForgetpasswordBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the XStateButton widget, so the findViewById result is assigned to that class and any
   * state-specific methods can be called without a cast.
   */
  @NonNull
  public final XStateButton btnGetVerificationCode;

  @NonNull
  public final Button btnSure;

  /**
   * The two password inputs are typed as AppCompatEditText, while the phone and code inputs are
   * plain EditText. A layout element of a narrower type still satisfies both fields.
   */
  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final AppCompatEditText etSurePassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityForgetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull XStateButton btnGetVerificationCode, @NonNull Button btnSure,
      @NonNull AppCompatEditText etNewPassword, @NonNull EditText etPhoneNo,
      @NonNull AppCompatEditText etSurePassword, @NonNull EditText etVerificationCode,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.btnSure = btnSure;
    this.etNewPassword = etNewPassword;
    this.etPhoneNo = etPhoneNo;
    this.etSurePassword = etSurePassword;
    this.etVerificationCode = etVerificationCode;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than inflate, so bind always gets the layout root
    // and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_forgetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first view that was not
    // found. The views after it are never searched.
    missingId: {
      id = R.id.btn_getVerificationCode;
      XStateButton btnGetVerificationCode = rootView.findViewById(id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_newPassword;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_phoneNo;
      EditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_surePassword;
      AppCompatEditText etSurePassword = rootView.findViewById(id);
      if (etSurePassword == null) {
        break missingId;
      }

      id = R.id.et_verificationCode;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested title binding is built from the found view and stored instead of the view
      // itself.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ActivityForgetpasswordBinding((LinearLayout) rootView, btnGetVerificationCode,
          btnSure, etNewPassword, etPhoneNo, etSurePassword, etVerificationCode,
          binding_layoutTitle);
    }
    // Runs only after a break. The full resource name, such as the package:id/entry form for
    // et_phoneNo, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
