/*
 * Binds the sixteen child views of the activity_filedetail layout, whose root is a RelativeLayout,
 * to final fields. Callers either inflate through one of the two inflate methods or pass an
 * existing root to bind. Either way, bind looks each id up in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The layout_title child becomes a nested
 * LayoutTitleBinding. The private constructor assigns every field once.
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
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityFiledetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenFile;

  /**
   * Typed as TextView despite the btn prefix, matching what bind finds under btn_recharge; only
   * TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final LinearLayout layoutCertificate;

  /**
   * Bound from its own id, layout_certificate1, and separate from layoutCertificate; bind requires
   * both views to exist.
   */
  @NonNull
  public final LinearLayout layoutCertificate1;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * A nested binding rather than a View; the title's inner views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout titleBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDeviceHash;

  @NonNull
  public final TextView tvFileHash;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvValidDate;

  /**
   * Only bind calls this constructor, after all sixteen lookups have succeeded, so the arguments
   * need no further checks here.
   */
  private ActivityFiledetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpenFile,
      @NonNull TextView btnRecharge, @NonNull LinearLayout layoutCertificate,
      @NonNull LinearLayout layoutCertificate1, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutShare, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout titleBg, @NonNull TextView tvAddress, @NonNull TextView tvDateTime,
      @NonNull TextView tvDeviceHash, @NonNull TextView tvFileHash, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvMobile, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.btnRecharge = btnRecharge;
    this.layoutCertificate = layoutCertificate;
    this.layoutCertificate1 = layoutCertificate1;
    this.layoutDelete = layoutDelete;
    this.layoutShare = layoutShare;
    this.layoutTitle = layoutTitle;
    this.titleBg = titleBg;
    this.tvAddress = tvAddress;
    this.tvDateTime = tvDateTime;
    this.tvDeviceHash = tvDeviceHash;
    this.tvFileHash = tvFileHash;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvMobile = tvMobile;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiledetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and bind receives the layout's own
   * root. With attachToParent true the root is then added by addView, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static ActivityFiledetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants. The root must be the layout's
   * RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityFiledetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order here decides what the error names. If every view through tv_fileName is found
      // but tv_fileSize is not, id holds R.id.tv_fileSize at the break, and tv_mobile and
      // tv_validDate are never looked up.
      id = R.id.btn_openFile;
      Button btnOpenFile = rootView.findViewById(id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.layout_certificate;
      LinearLayout layoutCertificate = rootView.findViewById(id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layout_certificate1;
      LinearLayout layoutCertificate1 = rootView.findViewById(id);
      if (layoutCertificate1 == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This runs before titleBg and the text views are checked, so any exception from
      // LayoutTitleBinding.bind surfaces ahead of those lookups.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.titleBg;
      LinearLayout titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_deviceHash;
      TextView tvDeviceHash = rootView.findViewById(id);
      if (tvDeviceHash == null) {
        break missingId;
      }

      id = R.id.tv_fileHash;
      TextView tvFileHash = rootView.findViewById(id);
      if (tvFileHash == null) {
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

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_validDate;
      TextView tvValidDate = rootView.findViewById(id);
      if (tvValidDate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityFiledetailBinding((RelativeLayout) rootView, btnOpenFile, btnRecharge,
          layoutCertificate, layoutCertificate1, layoutDelete, layoutShare, binding_layoutTitle,
          titleBg, tvAddress, tvDateTime, tvDeviceHash, tvFileHash, tvFileName, tvFileSize,
          tvMobile, tvValidDate);
    }
    // The message carries the full resource name, such as "com.qualanix.notarize:id/tv_fileHash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
