/*
 * Binds the single RecyclerView of the activity_recordlist layout, under a RelativeLayout root.
 * inflate creates the tree and bind checks for fileList, returning a binding or throwing
 * NullPointerException with the ID's full resource name.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityRecordlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fileList;

  private ActivityRecordlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fileList) {
    this.rootView = rootView;
    this.fileList = fileList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root; the
    // optional attach happens next and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_recordlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view. If it is missing, the block exits and the exception names
      // "com.qualanix.notarize:id/fileList".
      id = R.id.fileList;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; a tree with any other
      // root type throws ClassCastException.
      return new ActivityRecordlistBinding((RelativeLayout) rootView, fileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
