/*
 * Keeps typed references to the activity_notarize1 layout: a next button and the included title.
 * Both inflate methods end in bind, which finds the button and then the title include. bind wraps
 * the title in a LayoutTitleBinding and throws with the first missing id's name if either view is
 * absent. The root is cast to LinearLayout.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityNotarize1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * The title is exposed as a nested binding, so its children are accessed through this object
   * rather than by id.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityNotarize1Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotarize1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotarize1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so bind always receives the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_notarize1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotarize1Binding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the title. If both are missing, the exception names btn_next,
    // because the break happens at the first null.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built only after the title view is found, so LayoutTitleBinding.bind never receives null
      // from this method.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ActivityNotarize1Binding((LinearLayout) rootView, btnNext, binding_layoutTitle);
    }
    // Only reachable through a break; id then holds the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
