/*
 * Binds the camera fragment layout: a preview CameraView, a focus indicator, a zoom SeekBar, photo
 * and switch-camera buttons, top and bottom panels, and two included layouts wrapped in their own
 * binding classes. inflate hands the inflated root to bind, which looks up twelve ids in field
 * order and builds the binding only when all are found. Each included layout is bound as soon as
 * its root view is found, so its own bind runs partway through the sequence. A missing id ends the
 * lookups and becomes a NullPointerException that names it.
 */
package com.zensatra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensatra.lib.FocusImageView;
import com.zensatra.lib.R;
import com.zensatra.lib.core.CameraView;

public final class FragmentCemaraxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final LinearLayout cameraFuncLayout;

  /**
   * Holds a binding for the included light layout, not a View. Its views are reached through this
   * object, and its root is the view found under camera_light.
   */
  @NonNull
  public final LayoutCameraLightBinding cameraLight;

  @NonNull
  public final ImageView cameraLightBtn;

  /**
   * Binding for the included size layout, created from the view found under camera_size.
   */
  @NonNull
  public final LayoutCameraSizeBinding cameraSize;

  @NonNull
  public final ImageView cameraSizeBtn;

  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final CameraView previewView;

  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final FrameLayout topPanel;

  private FragmentCemaraxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull LinearLayout cameraFuncLayout,
      @NonNull LayoutCameraLightBinding cameraLight, @NonNull ImageView cameraLightBtn,
      @NonNull LayoutCameraSizeBinding cameraSize, @NonNull ImageView cameraSizeBtn,
      @NonNull FocusImageView focusView, @NonNull CameraView previewView,
      @NonNull SeekBar seekBarZoom, @NonNull ImageView switchCamera, @NonNull ImageView takePhoto,
      @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.cameraFuncLayout = cameraFuncLayout;
    this.cameraLight = cameraLight;
    this.cameraLightBtn = cameraLightBtn;
    this.cameraSize = cameraSize;
    this.cameraSizeBtn = cameraSizeBtn;
    this.focusView = focusView;
    this.previewView = previewView;
    this.seekBarZoom = seekBarZoom;
    this.switchCamera = switchCamera;
    this.takePhoto = takePhoto;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCemaraxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCemaraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it. addView below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cemarax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCemaraxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.camera_func_layout;
      LinearLayout cameraFuncLayout = rootView.findViewById(id);
      if (cameraFuncLayout == null) {
        break missingId;
      }

      id = R.id.camera_light;
      View cameraLight = rootView.findViewById(id);
      if (cameraLight == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found. Anything its bind throws
      // therefore surfaces before camera_light_btn is even looked up.
      LayoutCameraLightBinding binding_cameraLight = LayoutCameraLightBinding.bind(cameraLight);

      id = R.id.camera_light_btn;
      ImageView cameraLightBtn = rootView.findViewById(id);
      if (cameraLightBtn == null) {
        break missingId;
      }

      id = R.id.camera_size;
      View cameraSize = rootView.findViewById(id);
      if (cameraSize == null) {
        break missingId;
      }
      // As with camera_light, the size layout's bind runs before camera_size_btn is checked.
      LayoutCameraSizeBinding binding_cameraSize = LayoutCameraSizeBinding.bind(cameraSize);

      id = R.id.camera_size_btn;
      ImageView cameraSizeBtn = rootView.findViewById(id);
      if (cameraSizeBtn == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusImageView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      CameraView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.seekBar_zoom;
      SeekBar seekBarZoom = rootView.findViewById(id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.top_panel;
      FrameLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCemaraxBinding((ConstraintLayout) rootView, bottomPanel, cameraFuncLayout,
          binding_cameraLight, cameraLightBtn, binding_cameraSize, cameraSizeBtn, focusView,
          previewView, seekBarZoom, switchCamera, takePhoto, topPanel);
    }
    // id still holds the last id tried, which is the one that came back null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
