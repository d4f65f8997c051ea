/*
 * Binds the layout_pullrefresh layout, a RelativeLayout root with a ProgressBar and a refresh text
 * view, to typed fields. Both inflate overloads inflate that layout and end in bind, which may
 * also be given an existing view. bind looks up the progress bar first and the text view second.
 * It returns the binding only if both exist and otherwise throws with the missing id's resource
 * name.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class LayoutPullrefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvRefreshText;

  private LayoutPullrefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView tvRefreshText) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvRefreshText = tvRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPullrefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullrefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView below keeps the parent's layout params while
    // leaving attaching to the flag; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pullrefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullrefreshBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_refreshText;
      TextView tvRefreshText = rootView.findViewById(id);
      if (tvRefreshText == null) {
        break missingId;
      }

      return new LayoutPullrefreshBinding((RelativeLayout) rootView, progress, tvRefreshText);
    }
    // If progress is missing, the text view is never looked up, so the message names R.id.progress
    // even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
