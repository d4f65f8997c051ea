/*
 * Binds the fragment_account layout, whose ConstraintLayout root holds a user avatar, several
 * rows, a RecyclerView and four text views. The two inflate overloads differ only in parent
 * handling and both end in bind. bind looks up nine IDs one after another and, once all are found,
 * passes them with the root to the private constructor. The first absent ID ends the search and
 * becomes the subject of the thrown NullPointerException, so a layout missing several views
 * reports only one per attempt.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root here is a ConstraintLayout, and bind casts to that type
   * without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout layoutIDCard;

  @NonNull
  public final LinearLayout layoutLeftMoney;

  @NonNull
  public final LinearLayout layoutTag1;

  /**
   * Only located by bind; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listFunItem;

  @NonNull
  public final TextView tvLeftMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserID;

  @NonNull
  public final TextView tvUserName;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout layoutIDCard, @NonNull LinearLayout layoutLeftMoney,
      @NonNull LinearLayout layoutTag1, @NonNull RecyclerView listFunItem,
      @NonNull TextView tvLeftMoney, @NonNull TextView tvTitle, @NonNull TextView tvUserID,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.layoutIDCard = layoutIDCard;
    this.layoutLeftMoney = layoutLeftMoney;
    this.layoutTag1 = layoutTag1;
    this.listFunItem = listFunItem;
    this.tvLeftMoney = tvLeftMoney;
    this.tvTitle = tvTitle;
    this.tvUserID = tvUserID;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing the parent gives the root layout
    // params from that parent; the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it names exactly the view that returned
    // null.
    missingId: {
      id = R.id.iv_userHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_IDCard;
      LinearLayout layoutIDCard = rootView.findViewById(id);
      if (layoutIDCard == null) {
        break missingId;
      }

      id = R.id.layout_leftMoney;
      LinearLayout layoutLeftMoney = rootView.findViewById(id);
      if (layoutLeftMoney == null) {
        break missingId;
      }

      id = R.id.layout_tag1;
      LinearLayout layoutTag1 = rootView.findViewById(id);
      if (layoutTag1 == null) {
        break missingId;
      }

      id = R.id.list_funItem;
      RecyclerView listFunItem = rootView.findViewById(id);
      if (listFunItem == null) {
        break missingId;
      }

      id = R.id.tv_leftMoney;
      TextView tvLeftMoney = rootView.findViewById(id);
      if (tvLeftMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // With both tv_userID and tv_userName missing, the search stops here and the message names
      // tv_userID; tv_userName is reported only after tv_userID is restored.
      id = R.id.tv_userID;
      TextView tvUserID = rootView.findViewById(id);
      if (tvUserID == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every one of the nine lookups succeeded to reach this call, so no field of the binding is
      // null.
      return new FragmentAccountBinding((ConstraintLayout) rootView, ivUserHead, layoutIDCard,
          layoutLeftMoney, layoutTag1, listFunItem, tvLeftMoney, tvTitle, tvUserID, tvUserName);
    }
    // getResourceName converts the integer ID into a name such as one ending in id/list_funItem,
    // making the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
