/*
 * Binds the layout_numpad view tree to typed fields: twelve Digit keys, an EraseButton, two
 * LinearLayout containers and two ImageButtons. inflate builds the tree and hands its root to
 * bind. bind resolves each child by id in a fixed order and constructs the binding only once all
 * seventeen lookups succeed. Callers therefore get either a binding whose public fields are all
 * non-null or a NullPointerException naming the first missing id. The root itself must be a
 * LinearLayout or the final cast fails.
 */
package talvimex.sip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talvimex.sip.R;
import talvimex.sip.ui.utils.Digit;
import talvimex.sip.ui.utils.EraseButton;

public final class LayoutNumpadBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields it is not looked up by id but is the view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve Digit fields cover 0 to 9, hash and star; each is a separate child found by its own
   * id.
   */
  @NonNull
  public final Digit Digit0;

  @NonNull
  public final Digit Digit1;

  @NonNull
  public final Digit Digit2;

  @NonNull
  public final Digit Digit3;

  @NonNull
  public final Digit Digit4;

  @NonNull
  public final Digit Digit5;

  @NonNull
  public final Digit Digit6;

  @NonNull
  public final Digit Digit7;

  @NonNull
  public final Digit Digit8;

  @NonNull
  public final Digit Digit9;

  @NonNull
  public final Digit DigitHash;

  @NonNull
  public final Digit DigitStar;

  @NonNull
  public final EraseButton Erase;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutNumberpadNumber;

  @NonNull
  public final ImageButton vSipCall;

  @NonNull
  public final ImageButton vWapCall;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutNumpadBinding(@NonNull LinearLayout rootView, @NonNull Digit Digit0,
      @NonNull Digit Digit1, @NonNull Digit Digit2, @NonNull Digit Digit3, @NonNull Digit Digit4,
      @NonNull Digit Digit5, @NonNull Digit Digit6, @NonNull Digit Digit7, @NonNull Digit Digit8,
      @NonNull Digit Digit9, @NonNull Digit DigitHash, @NonNull Digit DigitStar,
      @NonNull EraseButton Erase, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutNumberpadNumber, @NonNull ImageButton vSipCall,
      @NonNull ImageButton vWapCall) {
    this.rootView = rootView;
    this.Digit0 = Digit0;
    this.Digit1 = Digit1;
    this.Digit2 = Digit2;
    this.Digit3 = Digit3;
    this.Digit4 = Digit4;
    this.Digit5 = Digit5;
    this.Digit6 = Digit6;
    this.Digit7 = Digit7;
    this.Digit8 = Digit8;
    this.Digit9 = Digit9;
    this.DigitHash = DigitHash;
    this.DigitStar = DigitStar;
    this.Erase = Erase;
    this.layoutCall = layoutCall;
    this.layoutNumberpadNumber = layoutNumberpadNumber;
    this.vSipCall = vSipCall;
    this.vWapCall = vWapCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated layout root; with true the
    // inflater would return parent instead. Attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_numpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumpadBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup breaks out of the block, it still holds the
    // id that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path; the block itself always ends in return.
    missingId: {
      id = R.id.Digit0;
      // A null result passes the cast, so the null check below still catches a missing view; a
      // view of the wrong class fails the cast instead.
      Digit Digit0 = (Digit) rootView.findViewById(id);
      if (Digit0 == null) {
        break missingId;
      }

      id = R.id.Digit1;
      Digit Digit1 = (Digit) rootView.findViewById(id);
      if (Digit1 == null) {
        break missingId;
      }

      id = R.id.Digit2;
      Digit Digit2 = (Digit) rootView.findViewById(id);
      if (Digit2 == null) {
        break missingId;
      }

      id = R.id.Digit3;
      Digit Digit3 = (Digit) rootView.findViewById(id);
      if (Digit3 == null) {
        break missingId;
      }

      id = R.id.Digit4;
      Digit Digit4 = (Digit) rootView.findViewById(id);
      if (Digit4 == null) {
        break missingId;
      }

      id = R.id.Digit5;
      Digit Digit5 = (Digit) rootView.findViewById(id);
      if (Digit5 == null) {
        break missingId;
      }

      id = R.id.Digit6;
      Digit Digit6 = (Digit) rootView.findViewById(id);
      if (Digit6 == null) {
        break missingId;
      }

      id = R.id.Digit7;
      Digit Digit7 = (Digit) rootView.findViewById(id);
      if (Digit7 == null) {
        break missingId;
      }

      id = R.id.Digit8;
      Digit Digit8 = (Digit) rootView.findViewById(id);
      if (Digit8 == null) {
        break missingId;
      }

      id = R.id.Digit9;
      Digit Digit9 = (Digit) rootView.findViewById(id);
      if (Digit9 == null) {
        break missingId;
      }

      id = R.id.DigitHash;
      Digit DigitHash = (Digit) rootView.findViewById(id);
      if (DigitHash == null) {
        break missingId;
      }

      id = R.id.DigitStar;
      Digit DigitStar = (Digit) rootView.findViewById(id);
      if (DigitStar == null) {
        break missingId;
      }

      id = R.id.Erase;
      EraseButton Erase = (EraseButton) rootView.findViewById(id);
      if (Erase == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = (LinearLayout) rootView.findViewById(id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_numberpad_number;
      LinearLayout layoutNumberpadNumber = (LinearLayout) rootView.findViewById(id);
      if (layoutNumberpadNumber == null) {
        break missingId;
      }

      id = R.id.v_sip_call;
      ImageButton vSipCall = (ImageButton) rootView.findViewById(id);
      if (vSipCall == null) {
        break missingId;
      }

      id = R.id.v_wap_call;
      ImageButton vWapCall = (ImageButton) rootView.findViewById(id);
      if (vWapCall == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the root is cast here rather than checked by
      // id.
      return new LayoutNumpadBinding((LinearLayout) rootView, Digit0, Digit1, Digit2, Digit3,
          Digit4, Digit5, Digit6, Digit7, Digit8, Digit9, DigitHash, DigitStar, Erase, layoutCall,
          layoutNumberpadNumber, vSipCall, vWapCall);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent wap
    // button gives a message ending in id/v_wap_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
