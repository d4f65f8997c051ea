/*
 * Binds the item_folder_unupload layout: a LinearLayout root with a CircularProgressButton, a
 * file-type icon, and text views for file name, size, type and validity time. inflate builds the
 * tree and delegates to bind. bind checks the six children in order and only then calls the
 * private constructor. Because all fields are final and non-null, holders can use btnUpload and
 * the text views without null checks.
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

import com.dd.CircularProgressButton;
import com.qualanix.notarize.R;

public final class ItemFolderUnuploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircularProgressButton, so the view in the layout must be that class or a subclass
   * for the assignment in bind to succeed without ClassCastException.
   */
  @NonNull
  public final CircularProgressButton btnUpload;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvValidityTime;

  private ItemFolderUnuploadBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressButton btnUpload, @NonNull ImageView ivFileType,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileType,
      @NonNull TextView tvValidityTime) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivFileType = ivFileType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvValidityTime = tvValidityTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderUnuploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderUnuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only provides layout params. addView
    // below then attaches once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_folder_unupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderUnuploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id naming that view; later lookups are skipped.
    missingId: {
      id = R.id.btn_upload;
      CircularProgressButton btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_fileType;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_fileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_fileType;
      TextView tvFileType = rootView.findViewById(id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_validityTime;
      TextView tvValidityTime = rootView.findViewById(id);
      if (tvValidityTime == null) {
        break missingId;
      }

      return new ItemFolderUnuploadBinding((LinearLayout) rootView, btnUpload, ivFileType,
          tvFileName, tvFileSize, tvFileType, tvValidityTime);
    }
    // For example, if tv_fileType is absent, btnUpload through tv_fileSize are found,
    // tv_validityTime is never searched, and the message names tv_fileType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
