/*
 * Binds the activity_filesearch layout to final fields: a cancel TextView, an AppCompatEditText
 * for the search key, a RecyclerView, a search-bar RelativeLayout, and an included layout_empty
 * wrapped in LayoutEmptyBinding. Both inflate methods pass the new root to bind. Bind checks the
 * five ids in a fixed order and throws a NullPointerException naming the first missing one.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityFilesearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatEditText etSearchKey;

  @NonNull
  public final RecyclerView fileList;

  /**
   * A nested binding for the included layout_empty, built by LayoutEmptyBinding.bind from the
   * found include root; callers reach its inner views through it.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RelativeLayout layoutSearchBar;

  private ActivityFilesearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull AppCompatEditText etSearchKey, @NonNull RecyclerView fileList,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull RelativeLayout layoutSearchBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearchKey = etSearchKey;
    this.fileList = fileList;
    this.layoutEmpty = layoutEmpty;
    this.layoutSearchBar = layoutSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added by addView
   * afterwards. Parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityFilesearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filesearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants. The root must be the layout's
   * RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityFilesearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If btn_cancel and et_searchKey are found but fileList is not, id holds R.id.fileList at
      // the break, and layout_empty and layout_searchBar are skipped.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_searchKey;
      AppCompatEditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // This runs before layout_searchBar is looked up, so any exception from
      // LayoutEmptyBinding.bind surfaces ahead of that view's null check.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_searchBar;
      RelativeLayout layoutSearchBar = rootView.findViewById(id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ActivityFilesearchBinding((RelativeLayout) rootView, btnCancel, etSearchKey,
          fileList, binding_layoutEmpty, layoutSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
