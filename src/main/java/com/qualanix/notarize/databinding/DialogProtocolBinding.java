/*
 * Binds the dialog_protocol layout: a content text view above a button row with cancel and OK
 * buttons. Callers get a binding from inflate, which inflates and then calls bind, or from bind
 * directly on an existing view. bind resolves four IDs in order, builds the binding only if all
 * are found, and otherwise throws with the name of the first missing ID.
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

public final class DialogProtocolBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged; it is the same object bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnOk;

  @NonNull
  public final LinearLayout dialogLayoutButtons;

  @NonNull
  public final TextView tvContent;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnOk, @NonNull LinearLayout dialogLayoutButtons,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogLayoutButtons = dialogLayoutButtons;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added
    // afterwards, so a null parent must pair with false.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Searching starts at the root and covers its descendants, so each ID must be unique enough
    // that findViewById returns the intended view.
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = rootView.findViewById(id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      Button dialogBtnOk = rootView.findViewById(id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_layout_buttons;
      LinearLayout dialogLayoutButtons = rootView.findViewById(id);
      if (dialogLayoutButtons == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Four successful lookups lead here; one null anywhere skips this return.
      return new DialogProtocolBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnOk,
          dialogLayoutButtons, tvContent);
    }
    // Builds the failure message from the resource name of the ID held in id, for instance one
    // ending in id/dialog_btn_ok when the OK button cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
