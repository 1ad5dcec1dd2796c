/*
 * Holds typed references to fifteen views of the mine_features_list_layout layout. Unlike
 * FragmentMineReviewBinding, inflate adds the layout's contents directly into a required parent
 * and then binds that parent, so getRoot returns the caller's container. bind can also be applied
 * to any view that already contains these ids. It searches beneath that view and throws if any
 * required view is missing.
 */
package com.cb.mineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class MineFeaturesListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivEnter1;

  @NonNull
  public final ImageView ivEnter3;

  @NonNull
  public final ImageView ivMyCoin;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ShapeRelativeLayout rlAd;

  @NonNull
  public final ShapeRelativeLayout rlCheckinDay;

  @NonNull
  public final ShapeRelativeLayout rlMyCoin;

  @NonNull
  public final ShapeRelativeLayout rlSetting;

  @NonNull
  public final ShapeRelativeLayout rlVip;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvVipExpire;

  /**
   * Private; bind is the only caller and passes the views it has just checked for null.
   */
  private MineFeaturesListLayoutBinding(@NonNull View rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivEnter1, @NonNull ImageView ivEnter3, @NonNull ImageView ivMyCoin,
      @NonNull ImageView ivPhone, @NonNull ImageView ivSetting, @NonNull ImageView ivVip,
      @NonNull ShapeRelativeLayout rlAd, @NonNull ShapeRelativeLayout rlCheckinDay,
      @NonNull ShapeRelativeLayout rlMyCoin, @NonNull ShapeRelativeLayout rlSetting,
      @NonNull ShapeRelativeLayout rlVip, @NonNull TextView tvAdTitle,
      @NonNull TextView tvCoinNum, @NonNull TextView tvVipExpire) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivEnter1 = ivEnter1;
    this.ivEnter3 = ivEnter3;
    this.ivMyCoin = ivMyCoin;
    this.ivPhone = ivPhone;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.rlAd = rlAd;
    this.rlCheckinDay = rlCheckinDay;
    this.rlMyCoin = rlMyCoin;
    this.rlSetting = rlSetting;
    this.rlVip = rlVip;
    this.tvAdTitle = tvAdTitle;
    this.tvCoinNum = tvCoinNum;
    this.tvVipExpire = tvVipExpire;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFeaturesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation with no runtime check, so a null parent is rejected here
    // explicitly with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored, and parent itself becomes the root.
    inflater.inflate(R.layout.mine_features_list_layout, parent);
    // Binding parent means the lookups search the whole container, not only the views just
    // inflated into it.
    return bind(parent);
  }

  @NonNull
  public static MineFeaturesListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Missing views are reported in declaration order, so iv_ad is checked first and tv_vip_expire
    // last.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivEnter1;
      ImageView ivEnter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter1 == null) {
        break missingId;
      }

      id = R.id.ivEnter3;
      ImageView ivEnter3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter3 == null) {
        break missingId;
      }

      id = R.id.iv_my_coin;
      ImageView ivMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoin == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      ShapeRelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_checkin_day;
      ShapeRelativeLayout rlCheckinDay = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckinDay == null) {
        break missingId;
      }

      id = R.id.rl_my_coin;
      ShapeRelativeLayout rlMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCoin == null) {
        break missingId;
      }

      // Here rl_setting is cast to ShapeRelativeLayout, while FragmentMineReviewBinding casts the
      // same R.id.rl_setting to ImageView; each binding uses its own layout's type.
      id = R.id.rl_setting;
      ShapeRelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      ShapeRelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire;
      TextView tvVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpire == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; rootView is passed on uncast, so any View
      // type works as the root.
      return new MineFeaturesListLayoutBinding(rootView, ivAd, ivEnter1, ivEnter3, ivMyCoin, ivPhone,
          ivSetting, ivVip, rlAd, rlCheckinDay, rlMyCoin, rlSetting, rlVip, tvAdTitle, tvCoinNum,
          tvVipExpire);
    }
    // Converts the failing id to its resource name so the exception message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
