/*
 * Binds the four views of the activity_dialer layout to final fields: a Numpad, an AddressText and
 * two ListViews. The inflate methods inflate the layout and hand its LinearLayout root to bind.
 * Bind looks the views up in a fixed order and throws a NullPointerException naming the first id
 * it does not find.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

import talvimex.sip.ui.utils.AddressText;
import talvimex.sip.ui.utils.Numpad;

public final class ActivityDialerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Numpad Dialer;

  @NonNull
  public final AddressText SipUri;

  @NonNull
  public final ListView listCalllog;

  @NonNull
  public final ListView listContact;

  private ActivityDialerBinding(@NonNull LinearLayout rootView, @NonNull Numpad Dialer,
      @NonNull AddressText SipUri, @NonNull ListView listCalllog, @NonNull ListView listContact) {
    this.rootView = rootView;
    this.Dialer = Dialer;
    this.SipUri = SipUri;
    this.listCalllog = listCalllog;
    this.listContact = listContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation, and attaching happens afterwards through
   * addView. Parent must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // For example, if Dialer and SipUri are present but list_calllog is not, id is left at
      // R.id.list_calllog and list_contact is never looked up.
      id = R.id.Dialer;
      Numpad Dialer = rootView.findViewById(id);
      if (Dialer == null) {
        break missingId;
      }

      id = R.id.SipUri;
      AddressText SipUri = rootView.findViewById(id);
      if (SipUri == null) {
        break missingId;
      }

      id = R.id.list_calllog;
      ListView listCalllog = rootView.findViewById(id);
      if (listCalllog == null) {
        break missingId;
      }

      id = R.id.list_contact;
      ListView listContact = rootView.findViewById(id);
      if (listContact == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other root type
      // throws ClassCastException here.
      return new ActivityDialerBinding((LinearLayout) rootView, Dialer, SipUri, listCalllog,
          listContact);
    }
    // The message carries the full resource name of the id, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
