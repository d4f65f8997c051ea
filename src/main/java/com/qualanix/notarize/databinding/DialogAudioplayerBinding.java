/*
 * Holds typed references to the views of the dialog_audioplayer layout so callers avoid repeated
 * lookups. Either inflate overload builds the layout and passes it to bind, which finds each
 * required child by ID and builds the holder through the private constructor. bind also works on a
 * view inflated elsewhere. All fields are final, so a binding stays tied to one view tree.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class DialogAudioplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final AppCompatSeekBar seekBarPlayer;

  @NonNull
  public final TextView tvCurPos;

  @NonNull
  public final TextView tvDuration;

  private DialogAudioplayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnPlay, @NonNull AppCompatSeekBar seekBarPlayer,
      @NonNull TextView tvCurPos, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.seekBarPlayer = seekBarPlayer;
    this.tvCurPos = tvCurPos;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards; passing the parent
    // still gives the root layout params generated from it. Requesting attachment with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_audioplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioplayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so breaking out leaves id naming the first missing
    // view, and the views after it are not checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.seekBar_player;
      AppCompatSeekBar seekBarPlayer = rootView.findViewById(id);
      if (seekBarPlayer == null) {
        break missingId;
      }

      id = R.id.tv_curPos;
      TextView tvCurPos = rootView.findViewById(id);
      if (tvCurPos == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      return new DialogAudioplayerBinding((LinearLayout) rootView, btnClose, btnPlay,
          seekBarPlayer, tvCurPos, tvDuration);
    }
    // Converts the ID to its resource name, one ending in id/tv_curPos if that view is absent, so
    // the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
