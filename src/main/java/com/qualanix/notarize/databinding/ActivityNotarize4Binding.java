/*
 * Binds the views of the activity_notarize4 layout to typed public fields, so callers reach them
 * without their own findViewById calls. Callers either let inflate build the tree from that layout
 * or hand an already inflated tree to bind. Both routes end in bind, which looks up every required
 * ID under the root and only then calls the private constructor. Each field is final and set once,
 * so an instance always refers to the same view objects as the tree it was built from. A missing
 * view stops binding with a NullPointerException instead of yielding a partly filled object.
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

/**
 * Holds 37 public view references plus the private root; instances exist only through bind, so
 * every field is non-null by the time a caller sees it.
 */
public final class ActivityNotarize4Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etConsignee;

  @NonNull
  public final AppCompatEditText etIdCard;

  @NonNull
  public final AppCompatEditText etMobile;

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
   * Unlike steps 1 and 3 this is a RelativeLayout, because the field type has to match the element
   * used for layout_step2 in the layout.
   */
  @NonNull
  public final RelativeLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  /**
   * Not a view but the binding of the included title layout, built in bind by
   * LayoutTitleBinding.bind from the view with ID layout_title.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The four line views are typed as plain View, so only View methods are available on them
   * without a cast.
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
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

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
   * Private so that only bind creates instances, which means every argument has already been
   * checked for null. Many parameters share a type (five AppCompatEditText, ten TextView fields
   * among others), so a swapped argument in the call from bind would still compile and silently
   * bind the wrong view.
   */
  private ActivityNotarize4Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etConsignee, @NonNull AppCompatEditText etIdCard,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etRealName,
      @NonNull ImageView ivStatusIcon, @NonNull ImageView ivUserSignImg,
      @NonNull ImageView ivUserSignImg3, @NonNull LinearLayout layoutAddSign,
      @NonNull RelativeLayout layoutBottomPanel, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutStep1, @NonNull RelativeLayout layoutStep2,
      @NonNull LinearLayout layoutStep3, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull TextView tvAddress, @NonNull TextView tvConsignee, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFileName, @NonNull TextView tvIdCard, @NonNull TextView tvMobile,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyAll, @NonNull TextView tvRealName,
      @NonNull TextView tvStatus, @NonNull TextView tvStep1, @NonNull TextView tvStep1Icon,
      @NonNull TextView tvStep2, @NonNull TextView tvStep2Icon, @NonNull TextView tvStep3,
      @NonNull TextView tvStep3Icon) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling here.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etConsignee = etConsignee;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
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
    this.tvAddress = tvAddress;
    this.tvConsignee = tvConsignee;
    this.tvCreateTime = tvCreateTime;
    this.tvFileName = tvFileName;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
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
    // Returns the same object that was passed to bind, so it is the top of the tree that inflate
    // created or that the caller supplied.
    return rootView;
  }

  @NonNull
  public static ActivityNotarize4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so layout_ attributes on
    // the layout's root element take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotarize4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so the inflater returns the layout root rather than the
    // parent; a given parent still supplies the root's LayoutParams, and any attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_notarize4, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotarize4Binding bind(@NonNull View rootView) {
    // Set before each lookup and declared outside the labeled block, so the failure path below
    // still knows which ID was being looked up when the block was left.
    int id;
    // Each break jumps over the return straight to the exception code after the block; reaching
    // the return means every lookup found its view.
    missingId: {
      id = R.id.btn_next;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if the layout reuses an ID the first match found in the tree is the one bound.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_consignee;
      AppCompatEditText etConsignee = rootView.findViewById(id);
      if (etConsignee == null) {
        break missingId;
      }

      id = R.id.et_idCard;
      AppCompatEditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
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
      // findViewById is generic, so this assignment casts implicitly; if the view with this ID is
      // not a RelativeLayout, a ClassCastException is thrown here instead of the missing-view
      // exception.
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
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // in its own binding on the next step.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title binding is built before line1 and the later lookups, so it is created even on
      // calls that later throw because a following view is missing.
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

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = rootView.findViewById(id);
      if (tvConsignee == null) {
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

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; binding a tree with any
      // other root type throws ClassCastException here, after every lookup has passed.
      return new ActivityNotarize4Binding((LinearLayout) rootView, btnNext, btnSubmit, etAddress,
          etConsignee, etIdCard, etMobile, etRealName, ivStatusIcon, ivUserSignImg,
          ivUserSignImg3, layoutAddSign, layoutBottomPanel, layoutStatus, layoutStep1, layoutStep2,
          layoutStep3, binding_layoutTitle, line1, line2, line3, line4, tvAddress, tvConsignee,
          tvCreateTime, tvFileName, tvIdCard, tvMobile, tvMoney, tvMoneyAll, tvRealName, tvStatus,
          tvStep1, tvStep1Icon, tvStep2, tvStep2Icon, tvStep3, tvStep3Icon);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if btn_next is
    // missing the result is "com.qualanix.notarize:id/btn_next". Lookups run in field order, so when
    // several views are missing only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
