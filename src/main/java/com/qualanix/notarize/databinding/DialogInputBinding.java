/*
 * Gives typed access to the dialog_input layout, whose root holds a title, a text field and a
 * two-button panel. inflate creates the tree and always hands it to bind; bind searches for five
 * IDs in order and either builds the binding through the private constructor or throws naming the
 * first ID it could not find. The single-argument inflate attaches to nothing, so its result must
 * be added to a window or parent by the caller.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class DialogInputBinding implements ViewBinding {
  /**
   * Root of the tree; it must be a LinearLayout because bind casts it unchecked.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayout layoutBtnPanel;

  @NonNull
  public final TextView tvTitle;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull AppCompatEditText etContent,
      @NonNull LinearLayout layoutBtnPanel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etContent = etContent;
    this.layoutBtnPanel = layoutBtnPanel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split: the inflater never attaches, and addView runs only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the ID being searched when a break happens, which is what the
    // failure message reports.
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

      id = R.id.et_content;
      // findViewById's generic result is cast to AppCompatEditText on assignment, so a view with
      // this ID but another type throws ClassCastException here instead of taking the missing-ID
      // path.
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      // Only reached when every lookup succeeded; the constructor just stores the references.
      return new DialogInputBinding((LinearLayout) rootView, btnNegative, btnPositive, etContent,
          layoutBtnPanel, tvTitle);
    }
    // getResourceName turns the integer ID into a readable name, so a missing et_content is
    // reported as a name ending in id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
