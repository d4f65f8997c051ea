/*
 * Binds the dialog_deluser layout: inflate builds the view tree and bind resolves its two buttons,
 * the button panel and the title into final fields. Lookups run in a fixed order and stop at the
 * first missing view, which is reported by resource name through a NullPointerException.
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

public final class DialogDeluserBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, cast there; layoutBtnPanel is a separate LinearLayout found
   * inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout layoutBtnPanel;

  @NonNull
  public final TextView tvTitle;

  private DialogDeluserBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull LinearLayout layoutBtnPanel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layoutBtnPanel = layoutBtnPanel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeluserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeluserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; the view is attached
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_deluser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeluserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any null lookup jumps past the return to
    // the code that builds the exception.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.layout_btnPanel;
      LinearLayout layoutBtnPanel = rootView.findViewById(id);
      if (layoutBtnPanel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field in the binding is
      // set.
      return new DialogDeluserBinding((LinearLayout) rootView, btnNegative, btnPositive,
          layoutBtnPanel, tvTitle);
    }
    // For example, a layout without btn_positive exits on the second lookup, and the message ends
    // in id/btn_positive even if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
