/*
 * Keeps typed references to the activity_notarize3 layout: a next button, a file list, a bottom
 * panel, a text view for the amount and the title include. Both inflate methods end in bind, which
 * looks up the views in a fixed order and wraps the title in a LayoutTitleBinding. bind builds the
 * instance with its RelativeLayout root only when every lookup succeeds, and otherwise throws
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityNotarize3Binding implements ViewBinding {
  /**
   * Unlike the other notarize screens, this root is a RelativeLayout, and bind casts the given
   * view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * The RecyclerView is only located here; this class does not set it up.
   */
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final LinearLayout layoutBottomPanel;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * Stored as a TextView, so the caller reads or writes its text directly.
   */
  @NonNull
  public final TextView tvMoney;

  private ActivityNotarize3Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull RecyclerView fileList, @NonNull LinearLayout layoutBottomPanel,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fileList = fileList;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutTitle = layoutTitle;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotarize3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotarize3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by inflate, so bind receives the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notarize3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotarize3Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_next, fileList, layout_bottomPanel, layout_title, tv_money.
    // Because id is set before each search, a break always reports the earliest missing one in
    // that order.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.layout_bottomPanel;
      LinearLayout layoutBottomPanel = rootView.findViewById(id);
      if (layoutBottomPanel == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view found above is turned into its nested binding before tv_money is searched.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Every argument here has passed its null check. The only remaining failure is the
      // RelativeLayout cast of the root.
      return new ActivityNotarize3Binding((RelativeLayout) rootView, btnNext, fileList,
          layoutBottomPanel, binding_layoutTitle, tvMoney);
    }
    // Turns the numeric id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
