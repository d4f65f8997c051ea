/*
 * Binds the item_home_item layout, a LinearLayout holding a single name text view. inflate builds
 * the tree and delegates to bind. bind finds that text view and constructs the binding with the
 * root stored twice, privately for getRoot and publicly as rootView.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ItemHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHomeItemName;

  private ItemHomeItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView tvHomeItemName) {
    this.root = root;
    this.rootView = rootView;
    this.tvHomeItemName = tvHomeItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This runs before id is assigned. Java still treats id as definitely assigned below,
      // because the only break follows the assignment of R.id.tv_homeItemName.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_homeItemName;
      TextView tvHomeItemName = rootView.findViewById(id);
      if (tvHomeItemName == null) {
        break missingId;
      }

      return new ItemHomeItemBinding((LinearLayout) rootView, rootView1, tvHomeItemName);
    }
    // Only tv_homeItemName can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
