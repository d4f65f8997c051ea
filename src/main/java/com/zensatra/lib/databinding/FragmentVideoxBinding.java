/*
 * Binds the video recording fragment layout: preview CameraView, focus indicator, zoom SeekBar,
 * record and switch buttons, a counter, quality labels and their list, tips text, an animation
 * image, and an included title layout wrapped in TitleBarBinding. inflate hands the inflated root
 * to bind, which resolves each id once and stores it in a final field, so callers reach views
 * through this object rather than by id. A failed lookup stops the sequence and becomes a
 * NullPointerException carrying that view's resource name.
 */
package com.zensatra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensatra.lib.FocusImageView;
import com.zensatra.lib.R;
import com.zensatra.lib.core.CameraView;

public final class FragmentVideoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * Here cancel is a TextView, while the photo and playback bindings hold an ImageView under the
   * same name.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final LinearLayout layoutQualityList;

  /**
   * A binding for the included title layout, not a View. Its root is the view found under
   * layout_title, which is a separate id from the titleBar field.
   */
  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final CameraView previewView;

  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final ImageView takeVideo;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvQuality;

  /**
   * The three numbered quality labels each have their own id and all are required. tvQuality is a
   * fourth label with its own id.
   */
  @NonNull
  public final TextView tvQuality1;

  @NonNull
  public final TextView tvQuality2;

  @NonNull
  public final TextView tvQuality3;

  @NonNull
  public final TextView tvUseTips;

  @NonNull
  public final ImageView videoAnim;

  private FragmentVideoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomActionPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull TextView cancel, @NonNull TextView counterView, @NonNull FocusImageView focusView,
      @NonNull LinearLayout layoutQualityList, @NonNull TitleBarBinding layoutTitle,
      @NonNull CameraView previewView, @NonNull SeekBar seekBarZoom,
      @NonNull ImageView switchCamera, @NonNull ImageView takeVideo,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvQuality, @NonNull TextView tvQuality1,
      @NonNull TextView tvQuality2, @NonNull TextView tvQuality3, @NonNull TextView tvUseTips,
      @NonNull ImageView videoAnim) {
    this.rootView = rootView;
    this.bottomActionPanel = bottomActionPanel;
    this.bottomPanel = bottomPanel;
    this.cancel = cancel;
    this.counterView = counterView;
    this.focusView = focusView;
    this.layoutQualityList = layoutQualityList;
    this.layoutTitle = layoutTitle;
    this.previewView = previewView;
    this.seekBarZoom = seekBarZoom;
    this.switchCamera = switchCamera;
    this.takeVideo = takeVideo;
    this.titleBar = titleBar;
    this.tvQuality = tvQuality;
    this.tvQuality1 = tvQuality1;
    this.tvQuality2 = tvQuality2;
    this.tvQuality3 = tvQuality3;
    this.tvUseTips = tvUseTips;
    this.videoAnim = videoAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_videox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The eighteen lookups follow field order, and the first absent id ends the block. With
      // bottom_actionPanel and video_anim both missing, only bottom_actionPanel is reported.
      id = R.id.bottom_actionPanel;
      RelativeLayout bottomActionPanel = rootView.findViewById(id);
      if (bottomActionPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      // The found view is assigned as a TextView, so a layout holding an ImageView under this id
      // would fail with ClassCastException at this assignment.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.counter_view;
      TextView counterView = rootView.findViewById(id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusImageView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.layout_qualityList;
      LinearLayout layoutQualityList = rootView.findViewById(id);
      if (layoutQualityList == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title layout is bound right after its root is found, so its own bind runs before
      // preview_view is checked.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.preview_view;
      CameraView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.seekBar_zoom;
      SeekBar seekBarZoom = rootView.findViewById(id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.take_video;
      ImageView takeVideo = rootView.findViewById(id);
      if (takeVideo == null) {
        break missingId;
      }

      // titleBar and layout_title are different ids, so the layout must contain both.
      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = rootView.findViewById(id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_quality1;
      TextView tvQuality1 = rootView.findViewById(id);
      if (tvQuality1 == null) {
        break missingId;
      }

      id = R.id.tv_quality2;
      TextView tvQuality2 = rootView.findViewById(id);
      if (tvQuality2 == null) {
        break missingId;
      }

      id = R.id.tv_quality3;
      TextView tvQuality3 = rootView.findViewById(id);
      if (tvQuality3 == null) {
        break missingId;
      }

      id = R.id.tv_useTips;
      TextView tvUseTips = rootView.findViewById(id);
      if (tvUseTips == null) {
        break missingId;
      }

      id = R.id.video_anim;
      ImageView videoAnim = rootView.findViewById(id);
      if (videoAnim == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root is cast to ConstraintLayout only
      // here.
      return new FragmentVideoxBinding((ConstraintLayout) rootView, bottomActionPanel, bottomPanel,
          cancel, counterView, focusView, layoutQualityList, binding_layoutTitle, previewView,
          seekBarZoom, switchCamera, takeVideo, titleBar, tvQuality, tvQuality1, tvQuality2,
          tvQuality3, tvUseTips, videoAnim);
    }
    // id is the last one tried. For example, if every view up to take_video is found and titleBar
    // is absent, the message ends with id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
