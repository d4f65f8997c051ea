/*
 * Binds the inputs, checkboxes and buttons of the activity_register layout to typed fields under a
 * ConstraintLayout root. Callers get an instance only from inflate or bind, and bind looks up
 * eleven IDs in field order, calling the private constructor once every one is found. The first
 * lookup that returns null stops binding and throws NullPointerException naming that ID.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;
import com.youth.xframe.widget.XStateButton;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView rather than Button, so only ImageView and View methods are available
   * without a cast.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as XStateButton from the xframe library; the layout element for this ID must be that
   * class, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final XStateButton btnGetVerificationCode;

  /**
   * A TextView, not a Button, even though it is named like one.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox ckbProtocol;

  @NonNull
  public final CheckBox ckbShowPassword;

  @NonNull
  public final CheckBox ckbShowPassword2;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etSurePassword;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * The four EditText and three CheckBox parameters share types, so only the argument order in the
   * call from bind keeps each field tied to its own view.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull XStateButton btnGetVerificationCode, @NonNull TextView btnLogin,
      @NonNull Button btnRegister, @NonNull CheckBox ckbProtocol,
      @NonNull CheckBox ckbShowPassword, @NonNull CheckBox ckbShowPassword2,
      @NonNull EditText etPassword, @NonNull EditText etPhoneNo, @NonNull EditText etSurePassword,
      @NonNull EditText etVerificationCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.ckbProtocol = ckbProtocol;
    this.ckbShowPassword = ckbShowPassword;
    this.ckbShowPassword2 = ckbShowPassword2;
    this.etPassword = etPassword;
    this.etPhoneNo = etPhoneNo;
    this.etSurePassword = etSurePassword;
    this.etVerificationCode = etVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams during inflation; attaching happens on the
    // next step, and a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_getVerificationCode;
      XStateButton btnGetVerificationCode = rootView.findViewById(id);
      if (btnGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ckb_protocol;
      CheckBox ckbProtocol = rootView.findViewById(id);
      if (ckbProtocol == null) {
        break missingId;
      }

      id = R.id.ckb_showPassword;
      CheckBox ckbShowPassword = rootView.findViewById(id);
      if (ckbShowPassword == null) {
        break missingId;
      }

      id = R.id.ckb_showPassword2;
      CheckBox ckbShowPassword2 = rootView.findViewById(id);
      if (ckbShowPassword2 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phoneNo;
      EditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_surePassword;
      EditText etSurePassword = rootView.findViewById(id);
      if (etSurePassword == null) {
        break missingId;
      }

      id = R.id.et_verificationCode;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all eleven lookups have passed.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnBack,
          btnGetVerificationCode, btnLogin, btnRegister, ckbProtocol, ckbShowPassword,
          ckbShowPassword2, etPassword, etPhoneNo, etSurePassword, etVerificationCode);
    }
    // Lookups run in field order, so when several views are missing the message names only the
    // first, for example "com.qualanix.notarize:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
