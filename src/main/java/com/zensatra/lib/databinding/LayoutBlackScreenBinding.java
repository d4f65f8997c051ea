/*
 * Binds the black screen layout: three TextViews for the date, time and weekday under a
 * RelativeLayout root. bind resolves tv_dateTime, tv_time and tv_week in order and returns the
 * binding only when all three are found. The first missing one is named in a NullPointerException.
 */
package com.zensatra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensatra.lib.R;

public final class LayoutBlackScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are final and set once in the private constructor, so a binding always points at
   * the views of the root it was made from. Re-inflating needs a new binding.
   */
  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private LayoutBlackScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDateTime,
      @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. addView attaches the root only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_black_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_dateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException.
      return new LayoutBlackScreenBinding((RelativeLayout) rootView, tvDateTime, tvTime, tvWeek);
    }
    // id is the last id tried. For example, it is tv_week when the date and time views were both
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
