package com.cb.videocall.activity

import account.AccountManager
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.picker.AppContextHolder
import app.picker.TopActivityHolder
import app.ui.ChatClickRouter
import app.ui.ViewClickRouter
import app.ui.click.CallingClickListener
import app.ui.click.MultiClickListener
import callbacks.DialogClickListener
import callbacks.DualClickListener
import callbacks.IndexedClickListener
import callbacks.InputClickListener
import callbacks.MultiActionClickListener
import com.applovin.exoplayer2.b.f0_2
import com.applovin.impl.a.a.b.a.d_2
import com.bumptech.glide.Glide
import com.cb.base.basics.BaseActivity
import com.cb.call.CallUiCallback
import com.cb.call.bean.CallProcessEnum
import com.cb.call.bean.process
import com.cb.call.presenter.CallPresenter
import com.cb.rtc.RtcManager
import com.cb.rtm.im.entity.IMMessage
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.adapter.VideoChatAdapter
import com.cb.videocall.databinding.ActivityCallBinding
import com.library.common.ext.gone
import com.library.common.ext.updateVisibility
import com.library.common.ext.visible
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import conversation.ConversationInfo
import viewmodel.FragmentViewModel

/**
 * The call screen. It shows whatever state CommonCallManager's call is in: calling (cancel),
 * ringing (accept, decline), connected (the videos, the chat and the call buttons) and the ended
 * states (hang up closes). It closes when the call is back to idle.
 */
class CallActivity : BaseActivity<CallPresenter, FragmentViewModel>(), CallUiCallback {
    lateinit var holder: CallingHolder
    /** False while a hang-up is under way; the hang-up buttons then do nothing. */
    var isEnable = true
    private val manager get() = CommonCallManager.instance

    override fun getLayoutResId() = R.layout.activity_call

    override fun createPresenter(): CallPresenter? = initPresenter(CallPresenter::class.java)

    override fun initViewBinding(contentView: View?) {
        holder = CallingHolder(this, ActivityCallBinding.bind(contentView!!))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = holder.binding!!
        binding.flMike.setOnClickListener(ViewClickRouter(holder, 12))
        binding.ivCamera.setOnClickListener(MultiActionClickListener(1, holder, this))
        binding.ivLike.setOnClickListener(CallingClickListener(2, holder, this))
        binding.ivMessage.setOnClickListener { it.post(f0_2(9, holder, this)) }
        binding.btnSend.setOnClickListener(InputClickListener(2, holder, this))
        binding.ivGift.setOnClickListener(DualClickListener(2, holder, this))
        binding.ivMore.setOnClickListener { holder.popup().popupWindow.showAsDropDown(it) }
        binding.ivHangUp.setOnClickListener(MultiClickListener(3, this, CallAction(this)))
        binding.ivClose.setOnClickListener(DialogClickListener(3, holder, this))
        binding.ivCancel.setOnClickListener(d_2(holder, 16))
        binding.ivAccept.setOnClickListener(IndexedClickListener(holder, 17))
        binding.ivRefuse.setOnClickListener(ChatClickRouter(holder, 14))
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = holder.chatAdapter
        manager.uiCallback = this
        setupLocalView(AccountManager.getInstance().currentUserId()?.toIntOrNull() ?: 0)
        onCallStateChanged(manager.callState)
    }

    override fun initData() {
        presenter?.loadPeer(manager.anchorId())
    }

    override fun onDestroy() {
        if (manager.uiCallback === this) manager.uiCallback = null
        holder.release()
        RtcManager.get().stopPreview()
        super.onDestroy()
    }

    /** Enables or disables the hang-up buttons. */
    fun aboutCallBtn(enable: Boolean) {
        isEnable = enable
    }

    /** The screen a payment started here counts for. */
    fun setPaySource(source: String) {
        getPayEventValue().apply {
            order_source = source
            anchor_id = manager.anchorId()
        }.setPayEventValue()
    }

    fun hangUp() {
        aboutCallBtn(false)
        manager.endCall()
    }

    override fun onCallStateChanged(state: Int) {
        val process = state.process
        if (process == CallProcessEnum.IDLE || process == CallProcessEnum.UNINITIALIZED) {
            finish()
            return
        }
        aboutCallBtn(true)
        val binding = holder.binding ?: return
        binding.tvStatus.text = resources.getStringArray(R.array.call_states)[state]
        binding.ivCancel.updateVisibility(process == CallProcessEnum.CALLING)
        binding.llIncoming.updateVisibility(process == CallProcessEnum.RINGING)
        binding.llBtnBottom.updateVisibility(process == CallProcessEnum.CONNECTED)
        binding.ivClose.updateVisibility(process == CallProcessEnum.CONNECTED)
        binding.ivHangUp.updateVisibility(state >= CallProcessEnum.CONNECTING.state)
        if (process != CallProcessEnum.CONNECTED) holder.prepareForDialog()
    }

    override fun setupLocalView(uid: Int) {
        val rtc = RtcManager.get()
        val view = rtc.createRtcSurfaceView(this)
        holder.binding?.localViewLayout?.addView(view)
        rtc.startPreviewCamera(view, uid)
        rtc.rtcEngine?.startPreview()
    }

    override fun setupRemoteView(uid: Int) {
        val layout = holder.binding?.remoteViewLayout ?: return
        val view = RtcManager.get().createRtcSurfaceView(this)
        layout.removeAllViews()
        layout.addView(view)
        RtcManager.get().setupRemoteVideo(view, uid)
    }

    override fun onCallStatus(content: String?) {
        holder.binding?.tvStatus?.text = content
    }

    override fun showChatMessage(message: IMMessage) {
        holder.chatAdapter.add(message)
        holder.binding?.rvChat?.scrollToPosition(holder.chatAdapter.itemCount - 1)
    }

    /** The views and helpers the call screen's click listeners work on. */
    class CallingHolder(val activity: CallActivity, var binding: ActivityCallBinding?) {
        val chatAdapter = VideoChatAdapter()
        val likeAnimator = lazy { ObjectAnimator.ofFloat(binding?.sendLikeLayout, View.ALPHA, 0f, 1f) }
        val callController = CallController()
        private val morePopup = lazy { MorePopup() }

        fun popup() = morePopup.value

        /** Ends the call from the screen's decline and cancel buttons. */
        inner class CallController {
            fun end() = activity.hangUp()
        }

        /** The "more" menu of the connected call. */
        inner class MorePopup {
            val popupWindow: PopupWindow

            init {
                val content = LayoutInflater.from(activity).inflate(R.layout.popup_call_more, null)
                content.findViewById<View>(R.id.tv_report).setOnClickListener(MultiClickListener(2, this@CallingHolder, activity))
                popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            }

            fun dismiss() = popupWindow.dismiss()
        }

        /** Accepts the ringing call. */
        fun handleClick() = CommonCallManager.instance.acceptCall()

        /** Closes the message box and its keyboard, showing the call buttons again. */
        fun prepareForDialog() {
            val binding = binding ?: return
            binding.llMessageBox.gone()
            if (CommonCallManager.instance.callState == CallProcessEnum.CONNECTED.state) binding.llBtnBottom.visible()
            val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            input.hideSoftInputFromWindow(binding.etMessageInput.windowToken, 0)
        }

        /** Stops the animations and takes the video views down. */
        fun release() {
            if (likeAnimator.isInitialized()) likeAnimator.value.cancel()
            binding?.likeImg?.cancelAnimation()
            binding?.localViewLayout?.removeAllViews()
            binding?.remoteViewLayout?.removeAllViews()
        }
    }

    class CallAction(val activity: CallActivity)

    companion object {
        /** Opens the call screen over the app's top activity. */
        fun start() {
            val top: Activity? = TopActivityHolder.instance.topActivity()
            val context = top ?: AppContextHolder.context
            val intent = Intent(context, CallActivity::class.java)
            if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Shows the peer's name and avatar in the header. */
        fun onConversationInfo(activity: CallActivity?, info: ConversationInfo?) {
            val binding = activity?.holder?.binding ?: return
            if (activity.isDestroyed || info == null) return
            binding.tvName.text = info.name
            Glide.with(activity).load(info.avatar).placeholder(R.drawable.img_round_default_avatar).into(binding.ivAvatar)
        }
    }
}
