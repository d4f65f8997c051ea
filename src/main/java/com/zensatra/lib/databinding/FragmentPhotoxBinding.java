/*
 * Binds the photo result layout: an image view for the photo plus cancel and confirm image views,
 * under a ConstraintLayout root. inflate passes the new root to bind, which resolves the three ids
 * in order. It either returns a binding holding them or throws a NullPointerException naming the
 * first id not found.
 */
package com.zensatra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensatra.lib.R;

public final class FragmentPhotoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView confirmSelect;

  @NonNull
  public final ImageView photo;

  private FragmentPhotoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView confirmSelect, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmSelect = confirmSelect;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params here. Attaching is left to addView, which runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_select;
      ImageView confirmSelect = rootView.findViewById(id);
      if (confirmSelect == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new FragmentPhotoxBinding((ConstraintLayout) rootView, cancel, confirmSelect, photo);
    }
    // id is whichever of cancel, confirm_select or photo was tried last. For example, it is photo
    // if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
