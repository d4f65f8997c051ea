/*
 * Binds the dialog_paytype layout, resolving a close icon and two option rows, layoutWeixin and
 * layoutZhifubao, into final fields. inflate feeds the new tree to bind, which checks the three
 * IDs in order and throws on the first that is absent.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class DialogPaytypeBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutWeixin;

  @NonNull
  public final LinearLayout layoutZhifubao;

  private DialogPaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout layoutWeixin, @NonNull LinearLayout layoutZhifubao) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutWeixin = layoutWeixin;
    this.layoutZhifubao = layoutZhifubao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply while leaving attachment
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaytypeBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks here with id set to that step's ID, skipping the
    // constructor.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_weixin;
      LinearLayout layoutWeixin = rootView.findViewById(id);
      if (layoutWeixin == null) {
        break missingId;
      }

      id = R.id.layout_zhifubao;
      LinearLayout layoutZhifubao = rootView.findViewById(id);
      if (layoutZhifubao == null) {
        break missingId;
      }

      // Three non-null children are guaranteed at this point, so callers can use every field
      // without null checks.
      return new DialogPaytypeBinding((LinearLayout) rootView, btnClose, layoutWeixin,
          layoutZhifubao);
    }
    // If layout_weixin is missing, the check stops at the second step and the message names
    // layout_weixin; layout_zhifubao is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
