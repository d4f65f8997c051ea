/*
 * Wraps the inflated audio-recorder layout so callers reach its widgets through typed final fields
 * instead of repeated lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves each required child in a fixed order, wraps the included title bar in its own
 * binding, and throws if any child is absent, so a constructed instance never holds a null view.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;
import com.qualanix.notarize.view.AudioView;

public final class ActivityAudiorecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnHide;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so an instance exists only after bind has found every view it receives.
   */
  private ActivityAudiorecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioView audioView, @NonNull LinearLayout btnHelp,
      @NonNull LinearLayout btnHide, @NonNull ImageView btnRecord,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvRecordTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.btnHelp = btnHelp;
    this.btnHide = btnHide;
    this.btnRecord = btnRecord;
    this.layoutTitle = layoutTitle;
    this.tvRecordTime = tvRecordTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudiorecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiorecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audiorecorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudiorecorderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still naming the failed view,
    // skipping the constructor; lookups run top to bottom, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.audioView;
      AudioView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.btn_help;
      LinearLayout btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      LinearLayout btnHide = rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and wrapped by LayoutTitleBinding.bind, so
      // layoutTitle exposes that layout's typed fields instead of the raw view.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_recordTime;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; bind is public, so a root of
      // another type fails here with ClassCastException.
      return new ActivityAudiorecorderBinding((RelativeLayout) rootView, audioView, btnHelp,
          btnHide, btnRecord, binding_layoutTitle, tvRecordTime, tvTips);
    }
    // getResourceName turns the numeric id into package:type/entry text; for example, if audioView
    // and btn_help are found but btn_hide is absent, id still holds R.id.btn_hide and the message
    // ends with id/btn_hide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
