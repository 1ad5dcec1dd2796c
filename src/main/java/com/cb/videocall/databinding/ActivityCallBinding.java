package com.cb.videocall.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.videocall.R;

/**
 * Binding for R.layout.activity_call: the two video layouts, the header, the chat, and the button
 * rows of each call state. Every view is required.
 */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout remoteViewLayout;
  @NonNull public final FrameLayout localViewLayout;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvStatus;
  @NonNull public final TextView ivClose;
  @NonNull public final RecyclerView rvChat;
  @NonNull public final LinearLayout llBtnBottom;
  @NonNull public final TextView flMike;
  @NonNull public final TextView ivCamera;
  @NonNull public final TextView ivLike;
  @NonNull public final TextView ivMessage;
  @NonNull public final TextView ivGift;
  @NonNull public final TextView ivMore;
  @NonNull public final LinearLayout llMessageBox;
  @NonNull public final EditText etMessageInput;
  @NonNull public final TextView btnSend;
  @NonNull public final TextView ivHangUp;
  @NonNull public final TextView ivCancel;
  @NonNull public final LinearLayout llIncoming;
  @NonNull public final TextView ivRefuse;
  @NonNull public final TextView ivAccept;
  @NonNull public final LinearLayout sendLikeLayout;
  @NonNull public final LottieAnimationView likeImg;
  @NonNull public final TextView sendLikeLottieTv;

  private ActivityCallBinding(@NonNull View root) {
    rootView = (FrameLayout) root;
    remoteViewLayout = find(root, R.id.remote_view_layout);
    localViewLayout = find(root, R.id.local_view_layout);
    ivAvatar = find(root, R.id.iv_avatar);
    tvName = find(root, R.id.tv_name);
    tvStatus = find(root, R.id.tv_status);
    ivClose = find(root, R.id.iv_close);
    rvChat = find(root, R.id.rv_chat);
    llBtnBottom = find(root, R.id.ll_btn_bottom);
    flMike = find(root, R.id.fl_mike);
    ivCamera = find(root, R.id.iv_camera);
    ivLike = find(root, R.id.iv_like);
    ivMessage = find(root, R.id.iv_message);
    ivGift = find(root, R.id.iv_gift);
    ivMore = find(root, R.id.iv_more);
    llMessageBox = find(root, R.id.ll_message_box);
    etMessageInput = find(root, R.id.et_message_input);
    btnSend = find(root, R.id.btn_send);
    ivHangUp = find(root, R.id.iv_hang_up);
    ivCancel = find(root, R.id.iv_cancel);
    llIncoming = find(root, R.id.ll_incoming);
    ivRefuse = find(root, R.id.iv_refuse);
    ivAccept = find(root, R.id.iv_accept);
    sendLikeLayout = find(root, R.id.send_like_layout);
    likeImg = find(root, R.id.like_img);
    sendLikeLottieTv = find(root, R.id.send_like_lottie_tv);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    return new ActivityCallBinding(rootView);
  }

  /** The required child with this id; a missing one is reported by its id's name. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
