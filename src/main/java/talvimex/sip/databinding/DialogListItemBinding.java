/*
 * Wraps a dialog_list_item view tree and exposes its name text, picture and wrapper as typed
 * fields. Both inflate overloads end in bind. bind looks up each required child by id and returns
 * a binding only when all are found; otherwise it throws, naming the first id it could not find.
 * The wrapper field and the root are the same LinearLayout object, so the layout's top view must
 * be a LinearLayout.
 */
package talvimex.sip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talvimex.sip.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customeItemName;

  @NonNull
  public final ImageView customeItemPicture;

  @NonNull
  public final LinearLayout listChooserWrapper;

  private DialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customeItemName, @NonNull ImageView customeItemPicture,
      @NonNull LinearLayout listChooserWrapper) {
    this.rootView = rootView;
    this.customeItemName = customeItemName;
    this.customeItemPicture = customeItemPicture;
    this.listChooserWrapper = listChooserWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the layout root. Attaching is done separately, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custome_item_name;
      TextView customeItemName = (TextView) rootView.findViewById(id);
      if (customeItemName == null) {
        break missingId;
      }

      id = R.id.custome_item_picture;
      ImageView customeItemPicture = (ImageView) rootView.findViewById(id);
      if (customeItemPicture == null) {
        break missingId;
      }

      LinearLayout listChooserWrapper = (LinearLayout) rootView;

      return new DialogListItemBinding((LinearLayout) rootView, customeItemName,
          customeItemPicture, listChooserWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
