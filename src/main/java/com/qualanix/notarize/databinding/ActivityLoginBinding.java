/*
 * Keeps typed references to the activity_login layout: two text inputs, a login button and two
 * other tappable views. A caller inflates through inflate or passes an existing root to bind. bind
 * finds each view by id in a fixed order and stops at the first one missing, throwing with its
 * resource name; otherwise it casts the root to ConstraintLayout and stores everything in final
 * fields.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button, so only TextView and View methods are reachable through
   * this field.
   */
  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final Button btnLogin;

  /**
   * Bound as a LinearLayout, so any click handling works on the whole container and its children,
   * not on a button widget.
   */
  @NonNull
  public final LinearLayout btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNo;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnForgetPassword, @NonNull Button btnLogin,
      @NonNull LinearLayout btnRegister, @NonNull EditText etPassword,
      @NonNull EditText etPhoneNo) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etPhoneNo = etPhoneNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by the addView below, so the value passed to bind is always
    // the layout's root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view. If btn_login
    // is absent, btn_forgetPassword has already been found and the later views are skipped.
    missingId: {
      id = R.id.btn_forgetPassword;
      TextView btnForgetPassword = rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      LinearLayout btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnForgetPassword, btnLogin,
          btnRegister, etPassword, etPhoneNo);
    }
    // Converts the numeric id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
