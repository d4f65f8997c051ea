/*
 * Binds the item_files_folder layout: a LinearLayout root with a folder icon, a folder name, and
 * two quantity values each paired with a label. inflate creates the tree and delegates to bind,
 * which finds six children by id in a fixed order and constructs the binding. The root is kept
 * twice, as the private root returned by getRoot and the public rootView, and both hold the same
 * LinearLayout.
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

public final class ItemFilesFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Same instance as root; bind passes the layout root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvQty1;

  @NonNull
  public final TextView tvQty1Label;

  @NonNull
  public final TextView tvQty2;

  @NonNull
  public final TextView tvQty2Label;

  private ItemFilesFolderBinding(@NonNull LinearLayout root, @NonNull ImageView ivFolder,
      @NonNull LinearLayout rootView, @NonNull TextView tvFolderName, @NonNull TextView tvQty1,
      @NonNull TextView tvQty1Label, @NonNull TextView tvQty2, @NonNull TextView tvQty2Label) {
    this.root = root;
    this.ivFolder = ivFolder;
    this.rootView = rootView;
    this.tvFolderName = tvFolderName;
    this.tvQty1 = tvQty1;
    this.tvQty1Label = tvQty1Label;
    this.tvQty2 = tvQty2;
    this.tvQty2Label = tvQty2Label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilesFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_files_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_folder;
      ImageView ivFolder = rootView.findViewById(id);
      if (ivFolder == null) {
        break missingId;
      }

      // The root itself is not looked up, so this step cannot break out. id still holds
      // R.id.iv_folder here, and the next line reassigns it before any later break.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_folderName;
      TextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_qty1;
      TextView tvQty1 = rootView.findViewById(id);
      if (tvQty1 == null) {
        break missingId;
      }

      // Each quantity value and its label are separate required views, so a layout that drops
      // either label fails binding.
      id = R.id.tv_qty1_label;
      TextView tvQty1Label = rootView.findViewById(id);
      if (tvQty1Label == null) {
        break missingId;
      }

      id = R.id.tv_qty2;
      TextView tvQty2 = rootView.findViewById(id);
      if (tvQty2 == null) {
        break missingId;
      }

      id = R.id.tv_qty2_label;
      TextView tvQty2Label = rootView.findViewById(id);
      if (tvQty2Label == null) {
        break missingId;
      }

      return new ItemFilesFolderBinding((LinearLayout) rootView, ivFolder, rootView1, tvFolderName,
          tvQty1, tvQty1Label, tvQty2, tvQty2Label);
    }
    // For example, if only tv_qty2_label is missing, the first five lookups succeed and the
    // message names tv_qty2_label by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
