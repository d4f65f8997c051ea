/*
 * Binds the camera size layout. The inflate methods create the view tree from its layout resource
 * and pass it to bind, which finds four child views by ID and keeps them in final fields. Callers
 * use those fields and getRoot afterwards without further lookups.
 */
package com.zensatra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensatra.lib.R;

public final class LayoutCameraSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullscreenSize;

  @NonNull
  public final ImageView sizeState;

  @NonNull
  public final TextView squareSize;

  @NonNull
  public final TextView standardSize;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is ever null.
   */
  private LayoutCameraSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullscreenSize, @NonNull ImageView sizeState,
      @NonNull TextView squareSize, @NonNull TextView standardSize) {
    this.rootView = rootView;
    this.fullscreenSize = fullscreenSize;
    this.sizeState = sizeState;
    this.squareSize = squareSize;
    this.standardSize = standardSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching happens
    // solely through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraSizeBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still names the view that was not found, so the exception reports the first
    // gap in lookup order.
    missingId: {
      id = R.id.fullscreen_size;
      TextView fullscreenSize = rootView.findViewById(id);
      if (fullscreenSize == null) {
        break missingId;
      }

      id = R.id.size_state;
      ImageView sizeState = rootView.findViewById(id);
      if (sizeState == null) {
        break missingId;
      }

      id = R.id.square_size;
      TextView squareSize = rootView.findViewById(id);
      if (squareSize == null) {
        break missingId;
      }

      id = R.id.standard_size;
      TextView standardSize = rootView.findViewById(id);
      if (standardSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child view was found.
      return new LayoutCameraSizeBinding((LinearLayout) rootView, fullscreenSize, sizeState,
          squareSize, standardSize);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
