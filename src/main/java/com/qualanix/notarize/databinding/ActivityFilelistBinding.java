/*
 * Binds the activity_filelist layout to final fields: a RelativeLayout root holding an ImageView,
 * a RecyclerView and an included title bar. The title bar becomes its own LayoutTitleBinding. Both
 * inflate methods pass the new root to bind. Bind runs one lookup pass that throws a
 * NullPointerException naming the first id not found.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityFilelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnToRecord;

  @NonNull
  public final RecyclerView fileList;

  /**
   * A nested binding, not a View; callers reach the title's inner views through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityFilelistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnToRecord, @NonNull RecyclerView fileList,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.btnToRecord = btnToRecord;
    this.fileList = fileList;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, so bind always sees the layout's own root. When
   * attachToParent is true the root is added afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ActivityFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If btn_toRecord is missing, id is R.id.btn_toRecord at the break, and neither fileList nor
      // layout_title is looked up.
      id = R.id.btn_toRecord;
      ImageView btnToRecord = rootView.findViewById(id);
      if (btnToRecord == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the include's null check, so LayoutTitleBinding.bind always receives a
      // found view.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityFilelistBinding((RelativeLayout) rootView, btnToRecord, fileList,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
