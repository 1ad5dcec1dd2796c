/*
 * A view binding for the call layout. bind casts the given root to FrameLayout, and the
 * constructor looks up each listed child once by id. Every lookup is forced non-null, so building
 * fails if the root is not a FrameLayout or any id is missing. The fields keep the same views for
 * the binding's whole life.
 */
package com.cb.videocall.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.cb.videocall.R

/** Binding for R.layout.activity_call. */
class ActivityCallBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Lookups run in declaration order while the instance is built, and the first missing id fails
     * construction.
     */
    val remoteViewLayout: FrameLayout = rootView.findViewById(R.id.remote_view_layout)!!
    val localViewLayout: FrameLayout = rootView.findViewById(R.id.local_view_layout)!!
    val ivAvatar: ImageView = rootView.findViewById(R.id.iv_avatar)!!
    val tvName: TextView = rootView.findViewById(R.id.tv_name)!!
    val tvStatus: TextView = rootView.findViewById(R.id.tv_status)!!
    val ivClose: View = rootView.findViewById(R.id.iv_close)!!
    val rvChat: RecyclerView = rootView.findViewById(R.id.rv_chat)!!
    val llBtnBottom: View = rootView.findViewById(R.id.ll_btn_bottom)!!
    val flMike: View = rootView.findViewById(R.id.fl_mike)!!
    val ivCamera: View = rootView.findViewById(R.id.iv_camera)!!
    val ivLike: View = rootView.findViewById(R.id.iv_like)!!
    val ivMessage: View = rootView.findViewById(R.id.iv_message)!!
    val ivGift: View = rootView.findViewById(R.id.iv_gift)!!
    val ivMore: View = rootView.findViewById(R.id.iv_more)!!
    val llMessageBox: View = rootView.findViewById(R.id.ll_message_box)!!
    val etMessageInput: EditText = rootView.findViewById(R.id.et_message_input)!!
    val btnSend: View = rootView.findViewById(R.id.btn_send)!!
    val ivHangUp: View = rootView.findViewById(R.id.iv_hang_up)!!
    val ivCancel: View = rootView.findViewById(R.id.iv_cancel)!!
    val llIncoming: LinearLayout = rootView.findViewById(R.id.ll_incoming)!!
    val ivRefuse: View = rootView.findViewById(R.id.iv_refuse)!!
    val ivAccept: View = rootView.findViewById(R.id.iv_accept)!!
    val sendLikeLayout: View = rootView.findViewById(R.id.send_like_layout)!!
    val likeImg: LottieAnimationView = rootView.findViewById(R.id.like_img)!!
    val sendLikeLottieTv: TextView = rootView.findViewById(R.id.send_like_lottie_tv)!!

    /**
     * Returns the FrameLayout that was passed to bind.
     */
    override fun getRoot() = rootView

    companion object {
        /**
         * The constructor is private, so this is the only way to build a binding; any other root
         * type throws ClassCastException.
         */
        @JvmStatic
        fun bind(rootView: View) = ActivityCallBinding(rootView as FrameLayout)
    }
}
