/*
 * Binds the item_topup layout, a RelativeLayout root with an arrow image and three text views
 * (coin, coin description, money), to typed fields. The inflate overloads inflate that layout and
 * pass the result to bind, which callers can also use on a view they inflated themselves. bind
 * fetches each child by id in order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ItemTopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Holds the root view itself, not a separate child, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutTopUp30;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvMoney;

  private ItemTopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout layoutTopUp30, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinDesc, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutTopUp30 = layoutTopUp30;
    this.tvCoin = tvCoin;
    this.tvCoinDesc = tvCoinDesc;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout layoutTopUp30 = (RelativeLayout) rootView;

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coinDesc;
      TextView tvCoinDesc = rootView.findViewById(id);
      if (tvCoinDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemTopupBinding((RelativeLayout) rootView, ivArrow, layoutTopUp30, tvCoin,
          tvCoinDesc, tvMoney);
    }
    // Only reached through a break, with id set to the lookup that returned null; for example, if
    // iv_arrow and tv_coin are found but tv_coinDesc is missing, the message names tv_coinDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
