/*
 * Binds the video record tips dialog layout, which holds a title, a checkbox, a positive button
 * and a bottom panel under a RelativeLayout root. Both inflate overloads lead into bind, which
 * looks each view up once and keeps it in a final field, so later access needs no findViewById.
 * bind throws NullPointerException naming the first required view it cannot find.
 */
package com.zensatra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensatra.lib.R;

public final class DialogVideoRecordTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CheckBox ckbUnTips;

  @NonNull
  public final LinearLayout layoutBottomPanel;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoRecordTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPositive, @NonNull CheckBox ckbUnTips,
      @NonNull LinearLayout layoutBottomPanel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ckbUnTips = ckbUnTips;
    this.layoutBottomPanel = layoutBottomPanel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoRecordTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRecordTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for that
    // parent without adding the view. addView below attaches it only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_video_record_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoRecordTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ckb_unTips;
      CheckBox ckbUnTips = rootView.findViewById(id);
      if (ckbUnTips == null) {
        break missingId;
      }

      id = R.id.layout_bottomPanel;
      LinearLayout layoutBottomPanel = rootView.findViewById(id);
      if (layoutBottomPanel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // raises ClassCastException here rather than a missing-id error.
      return new DialogVideoRecordTipsBinding((RelativeLayout) rootView, btnPositive, ckbUnTips,
          layoutBottomPanel, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, the
    // name ends in id/ckb_unTips when the checkbox lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
