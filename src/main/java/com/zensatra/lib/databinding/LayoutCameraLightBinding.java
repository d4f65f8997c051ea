/*
 * Binds the camera light layout. The inflate methods build the view tree from its layout resource
 * and pass it to bind, which looks up five child views by ID and keeps them in final fields.
 * Callers then reach the views through those fields and the root through getRoot, with no further
 * lookups after construction.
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

public final class LayoutCameraLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoLight;

  @NonNull
  public final TextView closeLight;

  @NonNull
  public final TextView fillLight;

  @NonNull
  public final ImageView lightState;

  @NonNull
  public final TextView openLight;

  /**
   * Only bind calls this, and only after every lookup returned a view, so every field holds a
   * non-null view.
   */
  private LayoutCameraLightBinding(@NonNull LinearLayout rootView, @NonNull TextView autoLight,
      @NonNull TextView closeLight, @NonNull TextView fillLight, @NonNull ImageView lightState,
      @NonNull TextView openLight) {
    this.rootView = rootView;
    this.autoLight = autoLight;
    this.closeLight = closeLight;
    this.fillLight = fillLight;
    this.lightState = lightState;
    this.openLight = openLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // parent without adding the view, so addView below is the only attach step. The parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_camera_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraLightBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking the result, so a break leaves id naming the
    // first view not found. The exception below reports that view.
    missingId: {
      id = R.id.auto_light;
      TextView autoLight = rootView.findViewById(id);
      if (autoLight == null) {
        break missingId;
      }

      id = R.id.close_light;
      TextView closeLight = rootView.findViewById(id);
      if (closeLight == null) {
        break missingId;
      }

      id = R.id.fill_light;
      TextView fillLight = rootView.findViewById(id);
      if (fillLight == null) {
        break missingId;
      }

      id = R.id.light_state;
      ImageView lightState = rootView.findViewById(id);
      if (lightState == null) {
        break missingId;
      }

      id = R.id.open_light;
      TextView openLight = rootView.findViewById(id);
      if (openLight == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCameraLightBinding((LinearLayout) rootView, autoLight, closeLight,
          fillLight, lightState, openLight);
    }
    // Reached only after a break; the numeric ID is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
