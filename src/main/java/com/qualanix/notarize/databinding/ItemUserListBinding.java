/*
 * Binds the item_user_list layout, a LinearLayout root with a payment-type image and five text
 * views (date/time, file name, pay amount, remaining amount, use type), to typed fields. Either
 * inflate overload inflates that layout and hands the root to bind, and bind may also be given a
 * view inflated elsewhere. bind checks the six children in a fixed order and returns the binding
 * only when every lookup succeeds. When several children are missing, the error names only the
 * first of them.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ItemUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvRestMoney;

  @NonNull
  public final TextView tvUseType;

  private ItemUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayType,
      @NonNull TextView tvDateTime, @NonNull TextView tvFileName, @NonNull TextView tvPayMoney,
      @NonNull TextView tvRestMoney, @NonNull TextView tvUseType) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
    this.tvDateTime = tvDateTime;
    this.tvFileName = tvFileName;
    this.tvPayMoney = tvPayMoney;
    this.tvRestMoney = tvRestMoney;
    this.tvUseType = tvUseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root is returned detached and
    // without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so when it is true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_payType;
      ImageView ivPayType = rootView.findViewById(id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.tv_dateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_payMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_restMoney;
      TextView tvRestMoney = rootView.findViewById(id);
      if (tvRestMoney == null) {
        break missingId;
      }

      id = R.id.tv_useType;
      TextView tvUseType = rootView.findViewById(id);
      if (tvUseType == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new ItemUserListBinding((LinearLayout) rootView, ivPayType, tvDateTime, tvFileName,
          tvPayMoney, tvRestMoney, tvUseType);
    }
    // With both tv_payMoney and tv_restMoney missing, the break happens at tv_payMoney, so id and
    // the message name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
