/*
 * Gives typed access to the 31 views the certificate application layout must contain: step labels
 * and icons, input fields, signature images, a status area, amount and detail texts, divider views
 * and a bottom panel. inflate builds the layout and passes its root to bind. bind looks the views
 * up in field order, converts the included title into a LayoutTitleBinding, then calls the private
 * constructor. Any absent view aborts binding with a NullPointerException naming the first one
 * missing, so every public field of a returned instance is non-null.
 */
package com.qualanix.notarize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.qualanix.notarize.R;

public final class ActivityCertificateApplyBinding implements ViewBinding {
  /**
   * The top LinearLayout passed to bind and returned by getRoot; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etIdCard;

  @NonNull
  public final AppCompatEditText etRealName;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivUserSignImg;

  @NonNull
  public final ImageView ivUserSignImg3;

  @NonNull
  public final LinearLayout layoutAddSign;

  @NonNull
  public final RelativeLayout layoutBottomPanel;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutStep1;

  /**
   * Declared as RelativeLayout while layoutStep1 and layoutStep3 are LinearLayout; changing this
   * step's container type in the layout means changing the field, constructor parameter and local
   * in bind together.
   */
  @NonNull
  public final RelativeLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * line1 to line4 are kept as plain View, so bind only requires that each id exists, not any
   * particular widget class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyAll;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Icon;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Icon;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Icon;

  /**
   * Thirty-two positional parameters, many sharing a type such as TextView; the argument list in
   * bind must follow this exact order, since swapping tvStep2 and tvStep2Icon would still compile
   * and silently cross the two fields.
   */
  private ActivityCertificateApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText etIdCard,
      @NonNull AppCompatEditText etRealName, @NonNull ImageView ivStatusIcon,
      @NonNull ImageView ivUserSignImg, @NonNull ImageView ivUserSignImg3,
      @NonNull LinearLayout layoutAddSign, @NonNull RelativeLayout layoutBottomPanel,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutStep1,
      @NonNull RelativeLayout layoutStep2, @NonNull LinearLayout layoutStep3,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFileName, @NonNull TextView tvIdCard, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyAll, @NonNull TextView tvRealName, @NonNull TextView tvStatus,
      @NonNull TextView tvStep1, @NonNull TextView tvStep1Icon, @NonNull TextView tvStep2,
      @NonNull TextView tvStep2Icon, @NonNull TextView tvStep3, @NonNull TextView tvStep3Icon) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etRealName = etRealName;
    this.ivStatusIcon = ivStatusIcon;
    this.ivUserSignImg = ivUserSignImg;
    this.ivUserSignImg3 = ivUserSignImg3;
    this.layoutAddSign = layoutAddSign;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutStatus = layoutStatus;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvCreateTime = tvCreateTime;
    this.tvFileName = tvFileName;
    this.tvIdCard = tvIdCard;
    this.tvMoney = tvMoney;
    this.tvMoneyAll = tvMoneyAll;
    this.tvRealName = tvRealName;
    this.tvStatus = tvStatus;
    this.tvStep1 = tvStep1;
    this.tvStep1Icon = tvStep1Icon;
    this.tvStep2 = tvStep2;
    this.tvStep2Icon = tvStep2Icon;
    this.tvStep3 = tvStep3;
    this.tvStep3Icon = tvStep3Icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent afterwards, so
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_certificate_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateApplyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup leaves id naming the missing view and jumps past the return to the error
    // path below; passing all 31 lookups is the only way to reach the constructor.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.et_realName;
      AppCompatEditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.iv_statusIcon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_userSignImg;
      ImageView ivUserSignImg = rootView.findViewById(id);
      if (ivUserSignImg == null) {
        break missingId;
      }

      id = R.id.iv_userSignImg3;
      ImageView ivUserSignImg3 = rootView.findViewById(id);
      if (ivUserSignImg3 == null) {
        break missingId;
      }

      id = R.id.layout_addSign;
      LinearLayout layoutAddSign = rootView.findViewById(id);
      if (layoutAddSign == null) {
        break missingId;
      }

      id = R.id.layout_bottomPanel;
      RelativeLayout layoutBottomPanel = rootView.findViewById(id);
      if (layoutBottomPanel == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_step1;
      LinearLayout layoutStep1 = rootView.findViewById(id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layout_step2;
      // The assignment casts to RelativeLayout; a view of another class under layout_step2 throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout layoutStep2 = rootView.findViewById(id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layout_step3;
      LinearLayout layoutStep3 = rootView.findViewById(id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is found as a plain View, then wrapped by LayoutTitleBinding.bind, so the field
      // holds that nested binding rather than the view itself.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_idCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_moneyAll;
      TextView tvMoneyAll = rootView.findViewById(id);
      if (tvMoneyAll == null) {
        break missingId;
      }

      id = R.id.tv_realName;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_icon;
      TextView tvStep1Icon = rootView.findViewById(id);
      if (tvStep1Icon == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_icon;
      TextView tvStep2Icon = rootView.findViewById(id);
      if (tvStep2Icon == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3_icon;
      TextView tvStep3Icon = rootView.findViewById(id);
      if (tvStep3Icon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; bind is public, so calling it with another root type
      // fails at this cast.
      return new ActivityCertificateApplyBinding((LinearLayout) rootView, btnNext, btnSubmit,
          etIdCard, etRealName, ivStatusIcon, ivUserSignImg, ivUserSignImg3, layoutAddSign,
          layoutBottomPanel, layoutStatus, layoutStep1, layoutStep2, layoutStep3,
          binding_layoutTitle, line1, line2, line3, line4, tvCreateTime, tvFileName, tvIdCard,
          tvMoney, tvMoneyAll, tvRealName, tvStatus, tvStep1, tvStep1Icon, tvStep2, tvStep2Icon,
          tvStep3, tvStep3Icon);
    }
    // Example: with the first 22 lookups passing and tv_moneyAll absent, id holds
    // R.id.tv_moneyAll, getResourceName gives its package:type/entry name, and the thrown message
    // ends with id/tv_moneyAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
