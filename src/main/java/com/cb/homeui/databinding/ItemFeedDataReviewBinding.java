/*
 * Gives typed access to the views of the item_feed_data_review layout. It follows the same path as
 * the fragment bindings: inflate creates the tree and bind resolves the required children. This
 * binding has ten required descendants, all of which must exist before the private constructor
 * runs. Each instance wraps exactly one inflated tree, so a new one is needed for each inflation
 * of the layout.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFeedDataReviewBinding implements ViewBinding {
  /**
   * The RelativeLayout root is returned by getRoot. bind casts the incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final ImageView passImg;

  @NonNull
  public final RoundedImageView rivAnchorAvatar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so all ten references come from the checked lookups in bind.
   */
  private ItemFeedDataReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivVideoCall,
      @NonNull ImageView likeImg, @NonNull ImageView passImg,
      @NonNull RoundedImageView rivAnchorAvatar, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivVideoCall = ivVideoCall;
    this.likeImg = likeImg;
    this.passImg = passImg;
    this.rivAnchorAvatar = rivAnchorAvatar;
    this.topLayout = topLayout;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDataReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params. They take
    // effect only once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and never the parent.
    // Attaching happens separately, on request.
    View root = inflater.inflate(R.layout.item_feed_data_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDataReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in a fixed order, and the first missing view ends the block. For example, if
    // iv_avatar through rivAnchorAvatar all resolve but topLayout does not, the loop breaks with
    // id set to R.id.topLayout. The later tv_country and tv_name lookups are then never tried.
    missingId: {
      id = R.id.iv_avatar;
      // Each lookup searches the root's descendants, not the root itself. The assignment throws
      // ClassCastException if the found view is not the declared type.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.pass_img;
      ImageView passImg = ViewBindings.findChildViewById(rootView, id);
      if (passImg == null) {
        break missingId;
      }

      id = R.id.rivAnchorAvatar;
      RoundedImageView rivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all ten references are non-null. The cast needs the root to be a
      // RelativeLayout.
      return new ItemFeedDataReviewBinding((RelativeLayout) rootView, ivAvatar, ivCountry,
          ivOnlineStatus, ivVideoCall, likeImg, passImg, rivAnchorAvatar, topLayout, tvCountry,
          tvName);
    }
    // The numeric id becomes a name of the form package:id/entry, so the message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails when it is bound, rather than when a field is later
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
