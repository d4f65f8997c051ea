/*
 * Binds the item_account_item layout, whose ConstraintLayout root holds an icon and a name. The
 * inflate overloads build the tree and delegate to bind, which finds both children by id and
 * constructs the binding. The private root and the public rootView fields refer to the same
 * ConstraintLayout, because bind passes the layout root for both.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ItemAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  private ItemAccountItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivTabIcon,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvTabName) {
    this.root = root;
    this.ivTabIcon = ivTabIcon;
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens through addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tabIcon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // The root needs no lookup, so this step never breaks out of the block. It fails, with
      // ClassCastException, only if the layout root is not a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_tabName;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemAccountItemBinding((ConstraintLayout) rootView, ivTabIcon, rootView1,
          tvTabName);
    }
    // Reached only via a break, so id names the first of iv_tabIcon and tv_tabName that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
