/*
 * Wraps the item_certificate_list layout, whose LinearLayout root contains a file-type icon and
 * four text views. inflate builds the tree, attaching it to the parent only on request, and
 * delegates to bind. bind finds the five children by id and passes them to the private
 * constructor. A missing child stops binding with a NullPointerException naming that view, so no
 * partly filled binding is returned.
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

public final class ItemCertificateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind, after every view argument has been found non-null.
   */
  private ItemCertificateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileType,
      @NonNull TextView tvDateTime, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.tvDateTime = tvDateTime;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with false lets it supply layout params without the inflater adding
    // the view. The addView below dereferences parent, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_certificate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_fileType;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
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

      id = R.id.tv_fileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemCertificateListBinding((LinearLayout) rootView, ivFileType, tvDateTime,
          tvFileName, tvFileSize, tvStatus);
    }
    // getResourceName yields the full package:id/entry name. For example, when tv_fileSize and
    // tv_status are both absent, only tv_fileSize is reported, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
