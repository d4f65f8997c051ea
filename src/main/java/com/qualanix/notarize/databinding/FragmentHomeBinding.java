/*
 * Binds the fragment_home layout, exposing a RecyclerView, a title text view and an XBanner from
 * the com.stx.xhb.androidx library as final fields. inflate builds the tree and passes it to bind,
 * which resolves three IDs in order and throws naming the first missing one, or else builds the
 * binding.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.androidx.XBanner;
import com.qualanix.notarize.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the root it gets to ConstraintLayout, so the layout's top element must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listHomeItems;

  @NonNull
  public final TextView tvTitle;

  /**
   * Located only by ID here; no images or pages are loaded into the banner by this class.
   */
  @NonNull
  public final XBanner vpHomeBanner;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listHomeItems, @NonNull TextView tvTitle,
      @NonNull XBanner vpHomeBanner) {
    this.rootView = rootView;
    this.listHomeItems = listHomeItems;
    this.tvTitle = tvTitle;
    this.vpHomeBanner = vpHomeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only when attachToParent is true; a
    // null parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that was not found and skips the
    // rest.
    missingId: {
      id = R.id.list_home_items;
      RecyclerView listHomeItems = rootView.findViewById(id);
      if (listHomeItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_home_banner;
      XBanner vpHomeBanner = rootView.findViewById(id);
      if (vpHomeBanner == null) {
        break missingId;
      }

      // Reached only when all three views were found under the root.
      return new FragmentHomeBinding((ConstraintLayout) rootView, listHomeItems, tvTitle,
          vpHomeBanner);
    }
    // For example, a layout without vp_home_banner produces a message ending in id/vp_home_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
