/*
 * Binds the views of the activity_certification layout to typed final fields so callers never look
 * them up by id. Both inflate methods inflate the layout and pass its root to bind; bind also
 * accepts a root that was inflated elsewhere. Bind looks up fifteen child ids in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The layout_title child becomes
 * its own LayoutTitleBinding. The private constructor assigns every field once, and no field
 * changes afterwards.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.qualanix.notarize.R;

public final class ActivityCertificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * type that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etIdCard;

  @NonNull
  public final AppCompatEditText etInstructions;

  @NonNull
  public final AppCompatEditText etPosition;

  @NonNull
  public final AppCompatEditText etUnit;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final ImageView ivLicenseImg;

  @NonNull
  public final LinearLayout layoutImgHint;

  @NonNull
  public final LinearLayout layoutLicenseImg;

  /**
   * Holds a nested binding, not a View: bind passes the layout_title root to
   * LayoutTitleBinding.bind, and callers reach the title's inner views through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutUse;

  @NonNull
  public final TabLayout tabLayoutVerifyType;

  @NonNull
  public final TextView tvIdCardLabel;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so the
   * constructor itself checks nothing.
   */
  private ActivityCertificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatEditText etIdCard, @NonNull AppCompatEditText etInstructions,
      @NonNull AppCompatEditText etPosition, @NonNull AppCompatEditText etUnit,
      @NonNull AppCompatEditText etUserName, @NonNull ImageView ivLicenseImg,
      @NonNull LinearLayout layoutImgHint, @NonNull LinearLayout layoutLicenseImg,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout layoutUse,
      @NonNull TabLayout tabLayoutVerifyType, @NonNull TextView tvIdCardLabel,
      @NonNull TextView tvInputTips, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etInstructions = etInstructions;
    this.etPosition = etPosition;
    this.etUnit = etUnit;
    this.etUserName = etUserName;
    this.ivLicenseImg = ivLicenseImg;
    this.layoutImgHint = layoutImgHint;
    this.layoutLicenseImg = layoutLicenseImg;
    this.layoutTitle = layoutTitle;
    this.layoutUse = layoutUse;
    this.tabLayoutVerifyType = tabLayoutVerifyType;
    this.tvIdCardLabel = tvIdCardLabel;
    this.tvInputTips = tvInputTips;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so the parent only supplies layout params and
   * bind receives the layout's own root rather than the parent. When attachToParent is true the
   * root is added afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants. The root must be the layout's
   * LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If btn_submit and et_idCard are found but
      // et_instructions is not, id still holds R.id.et_instructions at the break, and no later
      // view is looked up.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_idCard;
      AppCompatEditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_instructions;
      AppCompatEditText etInstructions = rootView.findViewById(id);
      if (etInstructions == null) {
        break missingId;
      }

      id = R.id.et_position;
      AppCompatEditText etPosition = rootView.findViewById(id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.et_unit;
      AppCompatEditText etUnit = rootView.findViewById(id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_userName;
      AppCompatEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_licenseImg;
      ImageView ivLicenseImg = rootView.findViewById(id);
      if (ivLicenseImg == null) {
        break missingId;
      }

      id = R.id.layout_imgHint;
      LinearLayout layoutImgHint = rootView.findViewById(id);
      if (layoutImgHint == null) {
        break missingId;
      }

      id = R.id.layout_licenseImg;
      LinearLayout layoutLicenseImg = rootView.findViewById(id);
      if (layoutLicenseImg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This runs before layout_use and the later ids are checked, so any exception from
      // LayoutTitleBinding.bind surfaces ahead of them.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.layout_use;
      LinearLayout layoutUse = rootView.findViewById(id);
      if (layoutUse == null) {
        break missingId;
      }

      id = R.id.tabLayout_verifyType;
      TabLayout tabLayoutVerifyType = rootView.findViewById(id);
      if (tabLayoutVerifyType == null) {
        break missingId;
      }

      id = R.id.tv_idCard_label;
      TextView tvIdCardLabel = rootView.findViewById(id);
      if (tvIdCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_inputTips;
      TextView tvInputTips = rootView.findViewById(id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityCertificationBinding((LinearLayout) rootView, btnSubmit, etIdCard,
          etInstructions, etPosition, etUnit, etUserName, ivLicenseImg, layoutImgHint,
          layoutLicenseImg, binding_layoutTitle, layoutUse, tabLayoutVerifyType, tvIdCardLabel,
          tvInputTips, tvStatus);
    }
    // getResourceName gives the full name, such as "com.qualanix.notarize:id/et_idCard", so the
    // message names the id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
