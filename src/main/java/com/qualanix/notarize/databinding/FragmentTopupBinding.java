/*
 * Gives typed access to the views of the fragment_topup layout, whose root is a RelativeLayout.
 * Both inflate overloads build the view tree from that layout and pass its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up six child views by id in a fixed
 * order. Only when all six are found does it hand them, with the root, to the private constructor,
 * so a binding never exists with a view missing.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class FragmentTopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTopUpDetail;

  @NonNull
  public final RecyclerView moneyList;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private FragmentTopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTopUpDetail,
      @NonNull RecyclerView moneyList, @NonNull TextView tag1, @NonNull LinearLayout topLayout,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTopUpDetail = btnTopUpDetail;
    this.moneyList = moneyList;
    this.tag1 = tag1;
    this.topLayout = topLayout;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params for the root. Attaching is
    // done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still naming the absent view and skips the lookups
    // after it; the constructor call is reached only when all six are found.
    missingId: {
      id = R.id.btn_topUpDetail;
      Button btnTopUpDetail = rootView.findViewById(id);
      if (btnTopUpDetail == null) {
        break missingId;
      }

      id = R.id.moneyList;
      RecyclerView moneyList = rootView.findViewById(id);
      if (moneyList == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTopupBinding((RelativeLayout) rootView, btnTopUpDetail, moneyList, tag1,
          topLayout, tvMoney, tvTitle);
    }
    // For example, if tv_money is absent, the first four lookups succeed and id holds
    // R.id.tv_money at the break. tv_title is never searched, and the message carries the full
    // resource name in package:id/tv_money form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
