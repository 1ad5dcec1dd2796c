/*
 * Drives the video call screen from CommonCallManager's state. initView wires each control to a
 * listener, registers the activity as the manager's uiCallback and applies the current state at
 * once. onCallStateChanged then shows the controls for the call's process and finishes the screen
 * once the state falls to IDLE or below. The RTC callbacks attach the local and remote video
 * surfaces. CallingHolder owns the binding, the chat adapter, the like animator and the lazily
 * built "more" popup, and onDestroy releases them before the preview stops.
 */
package com.cb.videocall.activity

import account.AccountManager
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.picker.AppContextHolder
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
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.bumptech.glide.Glide
import com.cb.base.basics.BaseActivity
import com.cb.call.CallUiCallback
import com.cb.call.bean.CallProcessEnum.*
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

/** The call screen: it shows the state of CommonCallManager's call and closes when it is idle. */
class CallActivity : BaseActivity<CallPresenter, FragmentViewModel>(), CallUiCallback {
    /**
     * Set in initViewBinding; initView and onDestroy read it without a check, so it must be set
     * before either runs.
     */
    lateinit var holder: CallingHolder
    /** False while a hang-up is under way. */
    var isEnable = true
    /**
     * A getter, so each use reads CommonCallManager.instance afresh.
     */
    private val manager get() = CommonCallManager.instance

    override fun getLayoutResId() = R.layout.activity_call

    override fun createPresenter(): CallPresenter? = initPresenter(CallPresenter::class.java)

    override fun initViewBinding(contentView: View?) {
        holder = CallingHolder(this, ActivityCallBinding.bind(contentView!!))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = holder.binding!!
        binding.flMike.isActivated = true
        binding.flMike.setOnClickListener(ViewClickRouter(holder, 12))
        binding.ivCamera.setOnClickListener(MultiActionClickListener(1, holder, this))
        binding.ivLike.setOnClickListener(CallingClickListener(2, holder, this))
        // The action is posted to the view's queue, so it runs after the current click has
        // finished.
        binding.ivMessage.setOnClickListener { it.post(f0_2(9, holder, this)) }
        binding.btnSend.setOnClickListener(InputClickListener(2, holder, this))
        binding.ivGift.setOnClickListener(DualClickListener(2, holder, this))
        // The first tap builds the popup; later taps reuse it.
        binding.ivMore.setOnClickListener { holder.popupWindow.showAsDropDown(it) }
        binding.ivHangUp.setOnClickListener(MultiClickListener(3, this, CallAction(this)))
        binding.ivClose.setOnClickListener(DialogClickListener(3, this, holder))
        binding.ivCancel.setOnClickListener(SharedClickListener(holder, 16))
        binding.ivAccept.setOnClickListener(IndexedClickListener(holder, 17))
        binding.ivRefuse.setOnClickListener(ChatClickRouter(holder, 14))
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = holder.chatAdapter
        // Registered first, so later state changes reach this screen. onDestroy clears it only
        // while it still points here, so a newer call screen keeps its own registration.
        manager.uiCallback = this
        // A missing or non-numeric user id gives uid 0; for example, "12ab" parses to null and
        // becomes 0.
        setupLocalView(AccountManager.getInstance().currentUserId()?.toIntOrNull() ?: 0)
        // Applies the current state at once; if the call is already idle, the screen finishes
        // inside initView.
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

    fun aboutCallBtn(enable: Boolean) {
        isEnable = enable
    }

    /** The screen a payment started here counts for. */
    fun setPaySource(source: String) {
        // Reads the shared pay event value, sets the source and the current call's anchor, then
        // stores it back.
        getPayEventValue().apply {
            order_source = source
            anchor_id = manager.anchorId()
        }.setPayEventValue()
    }

    fun hangUp() {
        // Marks the call buttons disabled first; the next non-idle state turns them on again.
        aboutCallBtn(false)
        manager.endCall()
    }

    override fun onCallStateChanged(state: Int) {
        val process = state.process
        // States are compared by number. Any state at or below IDLE's finishes the screen, and
        // nothing after this line runs for it.
        if (state <= IDLE.state) return finish()
        aboutCallBtn(true)
        val binding = holder.binding ?: return
        // The status array is indexed by the raw state number, so entry n holds the text for state
        // n.
        binding.tvStatus.text = resources.getStringArray(R.array.call_states)[state]
        // Each group shows for one process: cancel while calling out, accept and refuse while
        // ringing, and the bottom bar and close button once connected.
        binding.ivCancel.updateVisibility(process == CALLING)
        binding.llIncoming.updateVisibility(process == RINGING)
        binding.llBtnBottom.updateVisibility(process == CONNECTED)
        binding.ivClose.updateVisibility(process == CONNECTED)
        // Hang-up shows for every state numbered CONNECTING or higher.
        binding.ivHangUp.updateVisibility(state >= CONNECTING.state)
        if (process != CONNECTED) holder.prepareForDialog()
    }

    override fun setupLocalView(uid: Int) {
        val view = RtcManager.get().createRtcSurfaceView(this)
        holder.binding?.localViewLayout?.addView(view)
        RtcManager.get().startPreviewCamera(view, uid)
        RtcManager.get().rtcEngine?.startPreview()
    }

    override fun setupRemoteView(uid: Int) {
        val layout = holder.binding?.remoteViewLayout ?: return
        val view = RtcManager.get().createRtcSurfaceView(this)
        // Old surfaces are removed first, so a later call for a new uid replaces the remote video
        // rather than stacking it.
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

    /** The views and helpers of the call screen's click listeners; it also hosts the "more" popup. */
    class CallingHolder(val activity: CallActivity, var binding: ActivityCallBinding?) {
        val chatAdapter = VideoChatAdapter()
        /**
         * A Lazy rather than a delegated property, so release can check isInitialized and avoid
         * building an animator just to cancel it.
         */
        val likeAnimator = lazy { ObjectAnimator.ofFloat(binding?.sendLikeLayout, View.ALPHA, 0f, 1f) }
        val callController get() = this
        val popupWindow by lazy {
            val content = LayoutInflater.from(activity).inflate(R.layout.popup_call_more, null)
            content.setOnClickListener(MultiClickListener(2, this, activity))
            PopupWindow(content, WRAP_CONTENT, WRAP_CONTENT, true)
        }

        fun popup() = this

        fun dismiss() = popupWindow.dismiss()

        fun end() = activity.hangUp()

        /** Accepts the ringing call. */
        fun handleClick() = CommonCallManager.instance.acceptCall()

        /** Closes the message box and its keyboard. */
        fun prepareForDialog() {
            val binding = binding ?: return
            binding.llMessageBox.gone()
            // Matches the exact CONNECTED state number; only then does the bottom bar come back.
            if (CommonCallManager.instance.callState == CONNECTED.state) binding.llBtnBottom.visible()
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding.etMessageInput.windowToken, 0)
        }

        fun release() {
            if (likeAnimator.isInitialized()) likeAnimator.value.cancel()
            binding?.likeImg?.cancelAnimation()
            binding?.localViewLayout?.removeAllViews()
            binding?.remoteViewLayout?.removeAllViews()
        }
    }

    class CallAction(val activity: CallActivity)

    companion object {
        fun start() = AppContextHolder.context.let {
            // Starts from the application context, which Android allows only with
            // FLAG_ACTIVITY_NEW_TASK.
            it.startActivity(Intent(it, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** Shows the peer's name and avatar. */
        fun onConversationInfo(activity: CallActivity?, info: ConversationInfo?) {
            // Does nothing when the activity, its binding or the info is null, or when the
            // activity is already destroyed.
            val binding = activity?.holder?.binding ?: return
            if (activity.isDestroyed || info == null) return
            binding.tvName.text = info.name
            Glide.with(activity).load(info.avatar).placeholder(R.drawable.img_round_default_avatar).into(binding.ivAvatar)
        }
    }
}
