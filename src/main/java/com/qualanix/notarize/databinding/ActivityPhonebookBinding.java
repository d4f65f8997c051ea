/*
 * Binds the search field, its icons, the list and the alphabet scroll bar of the
 * activity_phonebook layout to typed fields under a LinearLayout root. Both inflate overloads end
 * in bind, which checks six IDs in field order. It either returns a binding with every field set
 * or throws NullPointerException naming the first ID it could not find.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.phoneEvidence.QuickAlphabeticBar;

public final class ActivityPhonebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInputNumber;

  @NonNull
  public final TextView fastPosition;

  /**
   * Typed as the app's QuickAlphabeticBar, so the element for fast_scroller in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final QuickAlphabeticBar fastScroller;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView searchDel;

  @NonNull
  public final ImageView searchIcon;

  private ActivityPhonebookBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInputNumber, @NonNull TextView fastPosition,
      @NonNull QuickAlphabeticBar fastScroller, @NonNull ListView listView,
      @NonNull ImageView searchDel, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.editInputNumber = editInputNumber;
    this.fastPosition = fastPosition;
    this.fastScroller = fastScroller;
    this.listView = listView;
    this.searchDel = searchDel;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phonebook, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_input_number;
      EditText editInputNumber = rootView.findViewById(id);
      if (editInputNumber == null) {
        break missingId;
      }

      id = R.id.fast_position;
      TextView fastPosition = rootView.findViewById(id);
      if (fastPosition == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      // The implicit cast from findViewById throws ClassCastException if fast_scroller is a
      // different view class, which is a different failure from the missing-view exception below.
      QuickAlphabeticBar fastScroller = rootView.findViewById(id);
      if (fastScroller == null) {
        break missingId;
      }

      // This ID resource is named listView in camel case, unlike the snake_case IDs around it, and
      // the lookup depends on that exact name.
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_del;
      ImageView searchDel = rootView.findViewById(id);
      if (searchDel == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      return new ActivityPhonebookBinding((LinearLayout) rootView, editInputNumber, fastPosition,
          fastScroller, listView, searchDel, searchIcon);
    }
    // getResourceName yields the full form, for example "com.qualanix.notarize:id/search_del" when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
