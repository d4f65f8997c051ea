/*
 * Holds typed references to every view the call screen's bind step requires: contact details, call
 * status and elapsed time, the secure-call bar and the in-call control buttons. inflate creates
 * the layout and hands its root to bind, which checks 17 children one by one and stops at the
 * first missing id with a NullPointerException naming it. The root LinearLayout is stored twice,
 * as the private rootView returned by getRoot and as the public layoutRoot field.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

import talvimex.sip.ui.utils.MarqueeTextView;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout callActionBar;

  @NonNull
  public final ImageView callImageBtn;

  @NonNull
  public final RelativeLayout callSecureBar;

  @NonNull
  public final ImageView callSecureIcon;

  @NonNull
  public final TextView callSecureText;

  @NonNull
  public final TextView callStatusText;

  @NonNull
  public final MarqueeTextView contactNameDisplayName;

  @NonNull
  public final MarqueeTextView contactNameSipAddress;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final Chronometer elapsedTime;

  @NonNull
  public final ImageButton endButton;

  @NonNull
  public final ImageButton incallDialpad;

  @NonNull
  public final ImageButton incallMicro;

  @NonNull
  public final ImageButton incallPause;

  @NonNull
  public final ImageButton incallSpeaker;

  @NonNull
  public final LinearLayout layoutCallControl;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so it is never a
   * separate child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textCallLocation;

  /**
   * Nineteen positional parameters, several of the same type; the argument order in bind must
   * match this list, since swapping two ImageButtons would still compile and silently cross the
   * fields.
   */
  private ActivityCallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout callActionBar,
      @NonNull ImageView callImageBtn, @NonNull RelativeLayout callSecureBar,
      @NonNull ImageView callSecureIcon, @NonNull TextView callSecureText,
      @NonNull TextView callStatusText, @NonNull MarqueeTextView contactNameDisplayName,
      @NonNull MarqueeTextView contactNameSipAddress, @NonNull ImageView contactPhoto,
      @NonNull Chronometer elapsedTime, @NonNull ImageButton endButton,
      @NonNull ImageButton incallDialpad, @NonNull ImageButton incallMicro,
      @NonNull ImageButton incallPause, @NonNull ImageButton incallSpeaker,
      @NonNull LinearLayout layoutCallControl, @NonNull LinearLayout layoutRoot,
      @NonNull TextView textCallLocation) {
    this.rootView = rootView;
    this.callActionBar = callActionBar;
    this.callImageBtn = callImageBtn;
    this.callSecureBar = callSecureBar;
    this.callSecureIcon = callSecureIcon;
    this.callSecureText = callSecureText;
    this.callStatusText = callStatusText;
    this.contactNameDisplayName = contactNameDisplayName;
    this.contactNameSipAddress = contactNameSipAddress;
    this.contactPhoto = contactPhoto;
    this.elapsedTime = elapsedTime;
    this.endButton = endButton;
    this.incallDialpad = incallDialpad;
    this.incallMicro = incallMicro;
    this.incallPause = incallPause;
    this.incallSpeaker = incallSpeaker;
    this.layoutCallControl = layoutCallControl;
    this.layoutRoot = layoutRoot;
    this.textCallLocation = textCallLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach mean the root is inflated without parent-derived layout
    // params and left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the root by hand afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the view that was
    // missing, so the code after the block can name it; the constructor is reached only when all
    // lookups succeed.
    missingId: {
      id = R.id.call_action_bar;
      FrameLayout callActionBar = rootView.findViewById(id);
      if (callActionBar == null) {
        break missingId;
      }

      id = R.id.call_image_btn;
      ImageView callImageBtn = rootView.findViewById(id);
      if (callImageBtn == null) {
        break missingId;
      }

      id = R.id.call_secure_bar;
      RelativeLayout callSecureBar = rootView.findViewById(id);
      if (callSecureBar == null) {
        break missingId;
      }

      id = R.id.call_secure_icon;
      ImageView callSecureIcon = rootView.findViewById(id);
      if (callSecureIcon == null) {
        break missingId;
      }

      id = R.id.call_secure_text;
      TextView callSecureText = rootView.findViewById(id);
      if (callSecureText == null) {
        break missingId;
      }

      id = R.id.call_status_text;
      TextView callStatusText = rootView.findViewById(id);
      if (callStatusText == null) {
        break missingId;
      }

      id = R.id.contact_name_display_name;
      // findViewById is generic, so the declared MarqueeTextView type is enforced by a cast at
      // this assignment; a view of another class under this id throws ClassCastException rather
      // than taking the null branch.
      MarqueeTextView contactNameDisplayName = rootView.findViewById(id);
      if (contactNameDisplayName == null) {
        break missingId;
      }

      id = R.id.contact_name_sip_address;
      MarqueeTextView contactNameSipAddress = rootView.findViewById(id);
      if (contactNameSipAddress == null) {
        break missingId;
      }

      id = R.id.contact_photo;
      ImageView contactPhoto = rootView.findViewById(id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      Chronometer elapsedTime = rootView.findViewById(id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.endButton;
      ImageButton endButton = rootView.findViewById(id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.incall_dialpad;
      ImageButton incallDialpad = rootView.findViewById(id);
      if (incallDialpad == null) {
        break missingId;
      }

      id = R.id.incall_micro;
      ImageButton incallMicro = rootView.findViewById(id);
      if (incallMicro == null) {
        break missingId;
      }

      id = R.id.incall_pause;
      ImageButton incallPause = rootView.findViewById(id);
      if (incallPause == null) {
        break missingId;
      }

      id = R.id.incall_speaker;
      ImageButton incallSpeaker = rootView.findViewById(id);
      if (incallSpeaker == null) {
        break missingId;
      }

      id = R.id.layout_call_control;
      LinearLayout layoutCallControl = rootView.findViewById(id);
      if (layoutCallControl == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so this step cannot break out and id
      // keeps R.id.layout_call_control; the next lookup reassigns id before it can fail, so the
      // error report stays correct.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.text_call_location;
      TextView textCallLocation = rootView.findViewById(id);
      if (textCallLocation == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, the same assumption the layoutRoot cast above
      // makes.
      return new ActivityCallBinding((LinearLayout) rootView, callActionBar, callImageBtn,
          callSecureBar, callSecureIcon, callSecureText, callStatusText, contactNameDisplayName,
          contactNameSipAddress, contactPhoto, elapsedTime, endButton, incallDialpad, incallMicro,
          incallPause, incallSpeaker, layoutCallControl, layoutRoot, textCallLocation);
    }
    // For example, if the first 13 lookups succeed and incall_pause is absent, id holds
    // R.id.incall_pause, getResourceName yields its package:type/entry name, and the exception
    // message ends with id/incall_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
