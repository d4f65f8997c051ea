/*
 * Keeps typed references to the views of the activity_fileupload layout so callers don't repeat
 * findViewById lookups. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root to bind directly. bind looks up each required child by id and wraps the title
 * include in its own LayoutTitleBinding. It builds the instance only when every lookup succeeds;
 * otherwise it throws with the name of the first id it could not find.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;
import com.youth.xframe.widget.ProgressButton;

public final class ActivityFileuploadBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPreview;

  /**
   * Nested binding for the included title layout rather than a raw view, so the title's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutUploadSucc;

  @NonNull
  public final ProgressButton pBtnStartUpload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  /**
   * Private so that instances come only from bind, after every lookup has been checked for null.
   */
  private ActivityFileuploadBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnNext, @NonNull Button btnPreview, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout layoutUploadSucc, @NonNull ProgressButton pBtnStartUpload,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileType) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.layoutTitle = layoutTitle;
    this.layoutUploadSucc = layoutUploadSucc;
    this.pBtnStartUpload = pBtnStartUpload;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileuploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With a null parent, the layout params declared on
    // the layout's root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here (third argument false), and attaching is done by addView
    // below. With attachToRoot true, inflate would return the parent, so this order keeps bind
    // receiving the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fileupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileuploadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id. For example, if btn_next is absent, id is R.id.btn_next and none of the later
    // lookups run.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is found as a plain View and then passed to LayoutTitleBinding.bind,
      // which returns the nested binding kept in layoutTitle.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.layout_uploadSucc;
      LinearLayout layoutUploadSucc = rootView.findViewById(id);
      if (layoutUploadSucc == null) {
        break missingId;
      }

      id = R.id.pBtn_startUpload;
      ProgressButton pBtnStartUpload = rootView.findViewById(id);
      if (pBtnStartUpload == null) {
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

      return new ActivityFileuploadBinding((LinearLayout) rootView, btnApply, btnNext, btnPreview,
          binding_layoutTitle, layoutUploadSucc, pBtnStartUpload, tvFileName, tvFileSize,
          tvFileType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
