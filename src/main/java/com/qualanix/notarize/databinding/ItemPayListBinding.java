/*
 * Binds the item_pay_list layout, whose root is a LinearLayout, to typed references for a
 * payment-type image and four text views (date/time, file name, order number, amount). Both
 * inflate overloads inflate that layout and end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each child by id in a fixed order. It either returns a binding
 * holding all of them or throws, naming the first id it could not find.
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

public final class ItemPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayMoney;

  private ItemPayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayType,
      @NonNull TextView tvDateTime, @NonNull TextView tvFileName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayMoney) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
    this.tvDateTime = tvDateTime;
    this.tvFileName = tvFileName;
    this.tvOrderNo = tvOrderNo;
    this.tvPayMoney = tvPayMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the root is added below instead, so a given parent
    // still supplies layout params; attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayListBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_orderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_payMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemPayListBinding((LinearLayout) rootView, ivPayType, tvDateTime, tvFileName,
          tvOrderNo, tvPayMoney);
    }
    // Reached only by a break, with id holding the first id not found; for example, with
    // tv_fileName absent, the image and date lookups pass and the message names tv_fileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
