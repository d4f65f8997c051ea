/*
 * Keeps typed references to the activity_notarize2 layout: the title include and a RecyclerView.
 * Each inflate method inflates without attaching, optionally adds the root to the parent, then
 * calls bind. bind resolves the title first and wraps it in a LayoutTitleBinding, then finds the
 * list. If either view is missing, it throws with the first missing id's name.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityNotarize2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The list widget for this screen. This binding only finds it, leaving adapter and layout
   * manager setup to the caller.
   */
  @NonNull
  public final RecyclerView listFilesFolder;

  private ActivityNotarize2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView listFilesFolder) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.listFilesFolder = listFilesFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotarize2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotarize2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflate returns the layout root; the addView below attaches
    // it when requested. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notarize2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotarize2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked and bound before list_filesFolder is searched. If the title is
      // missing, the list is never looked up and the message names layout_title.
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      // id is reassigned before this search, so a break here reports list_filesFolder and not the
      // title.
      id = R.id.list_filesFolder;
      RecyclerView listFilesFolder = rootView.findViewById(id);
      if (listFilesFolder == null) {
        break missingId;
      }

      return new ActivityNotarize2Binding((LinearLayout) rootView, binding_layoutTitle,
          listFilesFolder);
    }
    // The resource name replaces the raw integer id in the message, for example in
    // package:id/list_filesFolder form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
