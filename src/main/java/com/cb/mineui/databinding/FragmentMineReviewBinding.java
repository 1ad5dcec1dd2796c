/*
 * Holds typed references to the views of the fragment_mine_review layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated root to bind. Both paths end in bind, which looks up all thirty
 * required child views by id and throws if any of them is absent. Screen code then reads the
 * public final fields directly, and getRoot returns the scroll view.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMineReviewBinding implements ViewBinding {
  /**
   * Holds the inflated layout root. bind casts it to NestedScrollView, and every field below is a
   * view found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field is non-null once the constructor has run, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final ShapeTextView btnSocialLogin;

  @NonNull
  public final ImageView ivAboutus;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMyEdit;

  @NonNull
  public final ImageView ivSecurityCentre;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout mineUserInfoLayout;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlCallLogs;

  /**
   * rlCoin is a ConstraintLayout, not a RelativeLayout like most of the rl fields.
   */
  @NonNull
  public final ConstraintLayout rlCoin;

  @NonNull
  public final RelativeLayout rlCoinBg;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlLanguage;

  /**
   * rlMyCard and rlSetting are plain ImageViews despite the rl prefix they share with the layout
   * containers, so casting them to a layout type would fail.
   */
  @NonNull
  public final ImageView rlMyCard;

  @NonNull
  public final RelativeLayout rlMyShare;

  @NonNull
  public final RelativeLayout rlSecurityCentre;

  @NonNull
  public final ImageView rlSetting;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentMineReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView btnSocialLogin, @NonNull ImageView ivAboutus,
      @NonNull ImageView ivAccount, @NonNull ImageView ivCoin, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivLevel, @NonNull ImageView ivMyEdit,
      @NonNull ImageView ivSecurityCentre, @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull ImageView ivTopBg, @NonNull RoundedImageView ivUserAvatar,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llName,
      @NonNull ConstraintLayout mineUserInfoLayout, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAccountInfo, @NonNull RelativeLayout rlCallLogs,
      @NonNull ConstraintLayout rlCoin, @NonNull RelativeLayout rlCoinBg,
      @NonNull RelativeLayout rlCustomerService, @NonNull RelativeLayout rlLanguage,
      @NonNull ImageView rlMyCard, @NonNull RelativeLayout rlMyShare,
      @NonNull RelativeLayout rlSecurityCentre, @NonNull ImageView rlSetting,
      @NonNull TextView tvCoin, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSocialLogin = btnSocialLogin;
    this.ivAboutus = ivAboutus;
    this.ivAccount = ivAccount;
    this.ivCoin = ivCoin;
    this.ivCustomer = ivCustomer;
    this.ivLanguage = ivLanguage;
    this.ivLevel = ivLevel;
    this.ivMyEdit = ivMyEdit;
    this.ivSecurityCentre = ivSecurityCentre;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivTopBg = ivTopBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llLevel = llLevel;
    this.llName = llName;
    this.mineUserInfoLayout = mineUserInfoLayout;
    this.rlAbout = rlAbout;
    this.rlAccountInfo = rlAccountInfo;
    this.rlCallLogs = rlCallLogs;
    this.rlCoin = rlCoin;
    this.rlCoinBg = rlCoinBg;
    this.rlCustomerService = rlCustomerService;
    this.rlLanguage = rlLanguage;
    this.rlMyCard = rlMyCard;
    this.rlMyShare = rlMyShare;
    this.rlSecurityCentre = rlSecurityCentre;
    this.rlSetting = rlSetting;
    this.tvCoin = tvCoin;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same scroll view on every call: either the one inflate created or the one passed
    // to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMineReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params, and attaching is
    // done separately below. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The labeled block replaces nested ifs. Each failed lookup breaks out and skips the return,
    // while id still holds the failing resource id.
    missingId: {
      // Lookups run in declaration order. If several views are absent, the exception names the
      // first one here, so btn_social_login is reported before iv_aboutus, and so on.
      id = R.id.btn_social_login;
      ShapeTextView btnSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialLogin == null) {
        break missingId;
      }

      id = R.id.iv_aboutus;
      ImageView ivAboutus = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutus == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivMyEdit;
      ImageView ivMyEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMyEdit == null) {
        break missingId;
      }

      id = R.id.iv_security_centre;
      ImageView ivSecurityCentre = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityCentre == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.mine_user_info_layout;
      ConstraintLayout mineUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account_info;
      RelativeLayout rlAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountInfo == null) {
        break missingId;
      }

      id = R.id.rl_call_logs;
      RelativeLayout rlCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (rlCallLogs == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      ConstraintLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rl_coin_bg;
      RelativeLayout rlCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinBg == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of another type under this id would throw ClassCastException here rather than produce
      // null.
      id = R.id.rl_my_card;
      ImageView rlMyCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCard == null) {
        break missingId;
      }

      id = R.id.rl_my_share;
      RelativeLayout rlMyShare = ViewBindings.findChildViewById(rootView, id);
      if (rlMyShare == null) {
        break missingId;
      }

      id = R.id.rl_security_centre;
      RelativeLayout rlSecurityCentre = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurityCentre == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      ImageView rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a NestedScrollView.
      return new FragmentMineReviewBinding((NestedScrollView) rootView, btnSocialLogin, ivAboutus,
          ivAccount, ivCoin, ivCustomer, ivLanguage, ivLevel, ivMyEdit, ivSecurityCentre, ivSetting,
          ivShare, ivTopBg, ivUserAvatar, llLevel, llName, mineUserInfoLayout, rlAbout,
          rlAccountInfo, rlCallLogs, rlCoin, rlCoinBg, rlCustomerService, rlLanguage, rlMyCard,
          rlMyShare, rlSecurityCentre, rlSetting, tvCoin, tvUserId, tvUserName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to tolerate a layout
    // without these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
