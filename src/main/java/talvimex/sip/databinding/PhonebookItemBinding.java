/*
 * Binds the phonebook_item view tree, whose RelativeLayout root doubles as layoutRoot. It exposes
 * the alpha text, contact info container, name, number, picture and avatar frame as non-null
 * fields. bind resolves the six children by id in order, alpha first and recipient_avatar_frame
 * last, and throws a NullPointerException naming the first missing id before any binding is built.
 * inflate always goes through bind, so the layout root must be a RelativeLayout or the casts in
 * bind fail.
 */
package talvimex.sip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talvimex.sip.R;

public final class PhonebookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alpha;

  @NonNull
  public final LinearLayout contactInfo;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView contactPicture;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final FrameLayout recipientAvatarFrame;

  private PhonebookItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView alpha,
      @NonNull LinearLayout contactInfo, @NonNull TextView contactName,
      @NonNull TextView contactNumber, @NonNull ImageView contactPicture,
      @NonNull RelativeLayout layoutRoot, @NonNull FrameLayout recipientAvatarFrame) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.contactInfo = contactInfo;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.contactPicture = contactPicture;
    this.layoutRoot = layoutRoot;
    this.recipientAvatarFrame = recipientAvatarFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonebookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonebookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so bind always gets the item root rather than parent; when
    // attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.phonebook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonebookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alpha;
      TextView alpha = (TextView) rootView.findViewById(id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.contact_info;
      // Here contactInfo is a child found by id, whereas PhonebookItem2Binding reuses its root for
      // the same field.
      LinearLayout contactInfo = (LinearLayout) rootView.findViewById(id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = (TextView) rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = (TextView) rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contact_picture;
      ImageView contactPicture = (ImageView) rootView.findViewById(id);
      if (contactPicture == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it cannot be missing; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.recipient_avatar_frame;
      FrameLayout recipientAvatarFrame = (FrameLayout) rootView.findViewById(id);
      if (recipientAvatarFrame == null) {
        break missingId;
      }

      return new PhonebookItemBinding((RelativeLayout) rootView, alpha, contactInfo, contactName,
          contactNumber, contactPicture, layoutRoot, recipientAvatarFrame);
    }
    // The id variable still holds the value of the failed lookup, so the message names that view
    // by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
