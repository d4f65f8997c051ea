/*
 * Binds the fragment_folder layout, a ConstraintLayout with buttons, a search icon, tip and title
 * rows, a file RecyclerView, a Material TabLayout and a date text view. inflate creates the tree
 * and calls bind, which resolves eight IDs in a fixed order and hands them with the root to the
 * private constructor. If any lookup returns null the binding is not built; a NullPointerException
 * carrying the resource name of that ID is thrown instead.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.qualanix.notarize.R;

public final class FragmentFolderBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyNotarize;

  @NonNull
  public final Button btnRecharge;

  /**
   * Although named like a button, the view under btn_search is typed ImageView, and the assignment
   * in bind casts to that type.
   */
  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout layoutTips;

  /**
   * Typed RelativeLayout; a view with this ID of another layout class would make the cast in bind
   * throw.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView listFilesFolder;

  /**
   * TabLayout comes from the Material Components library; bind only locates it and adds no tabs.
   */
  @NonNull
  public final TabLayout tabLayoutUploadStatus;

  @NonNull
  public final TextView tvValidDate;

  private FragmentFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyNotarize, @NonNull Button btnRecharge, @NonNull ImageView btnSearch,
      @NonNull LinearLayout layoutTips, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView listFilesFolder, @NonNull TabLayout tabLayoutUploadStatus,
      @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.btnApplyNotarize = btnApplyNotarize;
    this.btnRecharge = btnRecharge;
    this.btnSearch = btnSearch;
    this.layoutTips = layoutTips;
    this.layoutTitle = layoutTitle;
    this.listFilesFolder = listFilesFolder;
    this.tabLayoutUploadStatus = tabLayoutUploadStatus;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply to the new root, but attachment happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup; id keeps that lookup's ID for the message.
    missingId: {
      id = R.id.btn_applyNotarize;
      Button btnApplyNotarize = rootView.findViewById(id);
      if (btnApplyNotarize == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      LinearLayout layoutTips = rootView.findViewById(id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_filesFolder;
      RecyclerView listFilesFolder = rootView.findViewById(id);
      if (listFilesFolder == null) {
        break missingId;
      }

      // The seventh lookup: if both tabLayout_uploadStatus and tv_validDate are absent, only
      // tabLayout_uploadStatus is reported.
      id = R.id.tabLayout_uploadStatus;
      TabLayout tabLayoutUploadStatus = rootView.findViewById(id);
      if (tabLayoutUploadStatus == null) {
        break missingId;
      }

      id = R.id.tv_validDate;
      TextView tvValidDate = rootView.findViewById(id);
      if (tvValidDate == null) {
        break missingId;
      }

      // Arguments are passed in the same order the lookups ran, matching the constructor's
      // parameter order.
      return new FragmentFolderBinding((ConstraintLayout) rootView, btnApplyNotarize, btnRecharge,
          btnSearch, layoutTips, layoutTitle, listFilesFolder, tabLayoutUploadStatus, tvValidDate);
    }
    // The failure message uses the ID's resource name, ending in id/list_filesFolder when the file
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
