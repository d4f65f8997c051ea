/*
 * Binds the item_notarize2 layout: a LinearLayout root with a folder icon and a folder name.
 * inflate creates the tree and delegates to bind, which finds both children by id and constructs
 * the binding. The private root and the public rootView fields hold the same LinearLayout, since
 * bind passes the layout root for both.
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

public final class ItemNotarize2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Same instance as root, exposed for callers that need the item's container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFolderName;

  private ItemNotarize2Binding(@NonNull LinearLayout root, @NonNull ImageView ivFolder,
      @NonNull LinearLayout rootView, @NonNull TextView tvFolderName) {
    this.root = root;
    this.ivFolder = ivFolder;
    this.rootView = rootView;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotarize2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotarize2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notarize2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotarize2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_folder;
      ImageView ivFolder = rootView.findViewById(id);
      if (ivFolder == null) {
        break missingId;
      }

      // The root needs no lookup, so no break can occur here; id is reassigned on the next line
      // before any further check.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_folderName;
      TextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      return new ItemNotarize2Binding((LinearLayout) rootView, ivFolder, rootView1, tvFolderName);
    }
    // Names iv_folder or tv_folderName, whichever lookup failed first; for example, a layout
    // lacking both reports iv_folder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
