/*
 * Binds the phonebook_item2 view tree to typed contact fields: name and number text, picture,
 * avatar frame and the info container. bind takes the passed view as both the root and
 * contactInfo, then resolves the other four children by id in order. It returns a binding only if
 * all of them are present; otherwise it throws a NullPointerException for the first missing id.
 * Both inflate overloads end in bind, so the same checks apply to freshly inflated and existing
 * views.
 */
package talvimex.sip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talvimex.sip.R;

public final class PhonebookItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as the private root, not to a separate child.
   */
  @NonNull
  public final LinearLayout contactInfo;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView contactPicture;

  @NonNull
  public final FrameLayout recipientAvatarFrame;

  private PhonebookItem2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactInfo,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull ImageView contactPicture, @NonNull FrameLayout recipientAvatarFrame) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.contactPicture = contactPicture;
    this.recipientAvatarFrame = recipientAvatarFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonebookItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonebookItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root for bind; adding to
    // parent is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.phonebook_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonebookItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly from the root, so it needs no id check and is assigned before id is first
      // set; every break below happens after id is assigned.
      LinearLayout contactInfo = (LinearLayout) rootView;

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

      id = R.id.recipient_avatar_frame;
      FrameLayout recipientAvatarFrame = (FrameLayout) rootView.findViewById(id);
      if (recipientAvatarFrame == null) {
        break missingId;
      }

      return new PhonebookItem2Binding((LinearLayout) rootView, contactInfo, contactName,
          contactNumber, contactPicture, recipientAvatarFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
