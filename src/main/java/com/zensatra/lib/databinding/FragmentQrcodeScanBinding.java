/*
 * Binds the QR code scan fragment layout, pairing the camera preview with the scanner overlay
 * under a FrameLayout root. bind looks up camera_preview, then qrcode_scan_view, and wraps both
 * with the root once both are found. Otherwise it throws a NullPointerException naming the missing
 * one.
 */
package com.zensatra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensatra.lib.R;
import com.zensatra.lib.analysis.ScannerView;
import com.zensatra.lib.core.CameraView;

public final class FragmentQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraPreview;

  @NonNull
  public final ScannerView qrcodeScanView;

  private FragmentQrcodeScanBinding(@NonNull FrameLayout rootView,
      @NonNull CameraView cameraPreview, @NonNull ScannerView qrcodeScanView) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.qrcodeScanView = qrcodeScanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView attaches the root when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.camera_preview;
      CameraView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.qrcode_scan_view;
      ScannerView qrcodeScanView = rootView.findViewById(id);
      if (qrcodeScanView == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after both lookups, so a wrong root type shows as
      // ClassCastException rather than a missing id.
      return new FragmentQrcodeScanBinding((FrameLayout) rootView, cameraPreview, qrcodeScanView);
    }
    // If camera_preview is missing, the scanner view is never looked up, so only camera_preview is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
