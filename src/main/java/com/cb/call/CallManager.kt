package com.cb.call

import account.AccountManager
import android.os.SystemClock
import app.call.invite.CallResultListener
import app.call.invite.DebugResultCallback
import app.call.invite.InvitationListener
import app.call.invite.InvitationReplyCallback
import app.call.invite.InvitationSendCallback
import app.call.invite.LocalInvitationWrapper
import app.call.invite.RemoteInvitationWrapper
import com.cb.call.bean.CallProcessEnum
import com.cb.call.bean.process
import com.cb.http.HttpResult
import com.cb.http.model.CallModel
import com.cb.rtc.RtcEventListener
import com.cb.rtc.RtcManager
import com.cb.rtm.im.call.RtmCallSignalManager
import com.cb.rtm.im.entity.IMMessage
import com.cb.router.service.socket.CallRelatedCallback
import com.cb.videocall.activity.CallActivity
import com.library.common.handler.ThreadPool
import event.EventMessage
import interceptor.CallInterceptor
import interceptor.SignalInterceptor
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import message.MessageCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picker.Logger2
import session.CallSession
import yc.MainDispatcherHolder

/**
 * The call state machine. A call placed with [startCall] is asked of the server, then the peer
 * is invited over the RTM signalling; an incoming invitation rings unless an interceptor refuses
 * it as busy. Once accepted, both sides join the RTC channel and the call counts as connected when
 * the peer's video arrives. Every way a call ends calls the record hook that fits it; the
 * subclass stores the record and does the app's side tasks through the other hooks.
 */
abstract class CallManager : CallResultListener, CallRelatedCallback, InvitationListener, CallStateListener,
    RtcEventListener, MessageCallback {

    val callContext = CallContext()
    var signalManager: RtmCallSignalManager? = null
    val callInterceptors = lazy { mutableListOf<CallInterceptor>() }
    val signalInterceptors = lazy { mutableListOf<SignalInterceptor>() }
    var uiCallback: CallUiCallback? = null

    var callState = CallProcessEnum.UNINITIALIZED.state
        private set
    var callSession: CallSession? = null
        private set
    /** The peers whose video is in the channel. */
    var connectedCount = 0
        private set

    private var caller = false
    private var rejected = false
    private var fromId: String? = null
    private var toId: String? = null
    private var localInvitation: LocalInvitation? = null
    private var remoteInvitation: RemoteInvitation? = null
    /** The call a short balance stopped, placed again once a payment succeeds. */
    private var pendingCall: Pair<String, String>? = null
    private val scope = CoroutineScope(MainDispatcherHolder.dispatcher)

    abstract fun recordMissedCall()
    abstract fun recordRefusedCall()
    abstract fun recordCancelledCall()
    abstract fun recordVideoCall(channelInfo: CallSession?)
    abstract fun postMessageTask(content: String?)
    abstract fun reportStatus(content: String?)
    abstract fun isBusy(): Boolean
    abstract fun handleMatchResult()
    abstract fun onCallReset()
    abstract fun onCallCleanup()
    abstract fun navigateToRecharge()

    fun isCaller() = caller
    fun isRejected() = rejected
    fun fromUserId() = fromId
    fun toUserId() = toId
    fun peerUserId() = if (caller) toId else fromId
    fun anchorId() = peerUserId()

    fun updateCallState(state: Int) {
        callState = state
        callContext.stateListener?.onCallStateChanged(state)
    }

    override fun onCallStateChanged(state: Int) {
        uiCallback?.onCallStateChanged(state)
    }

    /** Calls the user [childInfo] (its id); [source] names the screen it was placed from. */
    fun startCall(childInfo: String?, source: String) {
        val peerId = childInfo?.takeIf { it.isNotEmpty() } ?: return
        if (callInterceptors.value.any { it.intercept(this, peerId) }) return
        begin(true, AccountManager.getInstance().currentUserId(), peerId, source)
        updateCallState(CallProcessEnum.CALLING.state)
        scope.launch {
            val result = CallModel().inviteCall(peerId, source)
            if (callState != CallProcessEnum.CALLING.state) return@launch
            when (result) {
                is HttpResult.Success -> {
                    callSession?.channelName = result.value.channel_name
                    CallActivity.start()
                    localInvitation = signalManager?.invite(peerId, result.value.channel_name, source, InvitationSendCallback(this@CallManager))
                }
                is HttpResult.Failure -> {
                    reset()
                    if (result.code == NOT_ENOUGH_COINS) {
                        pendingCall = peerId to source
                        navigateToRecharge()
                    } else {
                        postMessageTask(result.message)
                    }
                }
            }
        }
    }

    fun finishCall(reason: String, calling: Boolean) = endCall(reason, calling)

    /** Hangs up: cancels an unanswered call, refuses a ringing one, ends a connected one, closes an ended one. */
    fun endCall(reason: String = "hang_up", calling: Boolean = false) {
        when (callState.process) {
            CallProcessEnum.CALLING -> localInvitation?.let { signalManager?.cancel(it, DebugResultCallback(this)) } ?: reset()
            CallProcessEnum.RINGING -> remoteInvitation?.let { signalManager?.refuse(it, "", InvitationReplyCallback(this)) }
            CallProcessEnum.CONNECTING, CallProcessEnum.CONNECTED -> finishConnected()
            CallProcessEnum.IDLE, CallProcessEnum.UNINITIALIZED -> {}
            else -> reset()
        }
    }

    /** Answers the ringing call. */
    fun acceptCall() {
        remoteInvitation?.let { signalManager?.accept(it, InvitationReplyCallback(this)) }
    }

    /** An incoming call pushed while the app slept: the signalling must listen to receive it. */
    fun handleFcmPush(remoteId: String) {
        if (callState == CallProcessEnum.IDLE.state) signalManager?.start()
    }

    private fun begin(isCaller: Boolean, from: String?, to: String?, source: String?) {
        caller = isCaller
        rejected = false
        fromId = from
        toId = to
        connectedCount = 0
        callSession = CallSession(source)
    }

    private fun connect() {
        updateCallState(CallProcessEnum.CONNECTING.state)
        val uid = AccountManager.getInstance().currentUserId()?.toIntOrNull() ?: 0
        RtcManager.get().joinChannel(callSession?.channelName, uid)
    }

    private fun finishConnected() {
        val session = callSession
        if (session != null && session.startTime > 0) {
            session.duration = (SystemClock.elapsedRealtime() - session.startTime) / 1000
        }
        recordVideoCall(session)
        reset()
    }

    /** Ends the call in an ended state the screen shows until the user closes it. */
    private fun stop(state: CallProcessEnum) {
        RtcManager.get().leaveChannel()
        updateCallState(state.state)
    }

    private fun reset() {
        onCallCleanup()
        RtcManager.get().leaveChannel()
        localInvitation = null
        remoteInvitation = null
        connectedCount = 0
        updateCallState(CallProcessEnum.IDLE.state)
        onCallReset()
    }

    override fun onSucceeded() {
    }

    override fun onFailed(errorCode: Int?, errorMessage: String?) {
        reportStatus(errorMessage)
        if (callState == CallProcessEnum.CALLING.state) stop(CallProcessEnum.FAIL)
    }

    override fun onLocalInvitationReceived(invitation: LocalInvitationWrapper?) {
    }

    override fun onLocalInvitationAccepted(invitation: LocalInvitationWrapper?) {
        if (invitation?.invitation === localInvitation && callState == CallProcessEnum.CALLING.state) connect()
    }

    override fun onLocalInvitationRefused(invitation: LocalInvitationWrapper?) {
        if (invitation?.invitation !== localInvitation) return
        callSession?.isDeclined = true
        if (invitation?.invitation?.response == BUSY) {
            rejected = true
            stop(CallProcessEnum.BUSY)
            recordCancelledCall()
        } else {
            stop(CallProcessEnum.REFUSE)
            recordRefusedCall()
        }
    }

    override fun onLocalInvitationCancelled(invitation: LocalInvitationWrapper?) {
        if (invitation?.invitation !== localInvitation) return
        recordCancelledCall()
        reset()
    }

    override fun onLocalInvitationFailed(invitation: LocalInvitationWrapper?, errorCode: Int) {
        if (invitation?.invitation !== localInvitation) return
        val offline = errorCode == RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE
        stop(if (offline) CallProcessEnum.OFFLINE else CallProcessEnum.FAIL)
        recordMissedCall()
    }

    /** Status 1 is a newly received invitation: it rings unless a signal interceptor refuses it as busy. */
    override fun onRemoteInvitationStatusChanged(invitation: RemoteInvitationWrapper?, status: Int) {
        val remote = invitation?.invitation ?: return
        if (status != RtmCallSignalManager.STATUS_RECEIVED) return
        if (signalInterceptors.value.any { it.intercept(this, invitation) }) {
            signalManager?.refuse(remote, BUSY, null)
            return
        }
        begin(false, remote.callerId, AccountManager.getInstance().currentUserId(), remote.content)
        callSession?.channelName = remote.channelId
        remoteInvitation = remote
        updateCallState(CallProcessEnum.RINGING.state)
        CallActivity.start()
    }

    override fun onRemoteInvitationAccepted(invitation: RemoteInvitationWrapper?) {
        if (invitation?.invitation === remoteInvitation) connect()
    }

    override fun onRemoteInvitationRefused(invitation: RemoteInvitationWrapper?) {
        if (invitation?.invitation !== remoteInvitation) return
        recordRefusedCall()
        reset()
    }

    override fun onRemoteInvitationCancelled(invitation: RemoteInvitationWrapper?) {
        if (invitation?.invitation !== remoteInvitation) return
        recordCancelledCall()
        reset()
    }

    override fun onRemoteInvitationFinished(invitation: RemoteInvitationWrapper?) {
        if (invitation?.invitation !== remoteInvitation) return
        recordMissedCall()
        reset()
    }

    override fun onUserJoined(uid: Int) {
        connectedCount++
        uiCallback?.setupRemoteView(uid)
        if (callState == CallProcessEnum.CONNECTING.state) {
            callSession?.startTime = SystemClock.elapsedRealtime()
            updateCallState(CallProcessEnum.CONNECTED.state)
            handleMatchResult()
        }
    }

    override fun onUserOffline(uid: Int) {
        if (connectedCount > 0) connectedCount--
        if (connectedCount == 0 && callState == CallProcessEnum.CONNECTED.state) finishConnected()
    }

    /** The peer's messages during the call: texts join the call's chat, toasts show as toasts. */
    override fun onReceive(messages: List<IMMessage>) {
        if (callState == CallProcessEnum.IDLE.state) return
        messages.filter { it.fromId == peerUserId() }.forEach {
            if (it.type == IMMessage.TYPE_TOAST) Logger2.getInstance().show(0, it.content)
            else uiCallback?.showChatMessage(it)
        }
    }

    /** A minute was charged: the user may top up while the call goes on. */
    override fun onCallDeduction(uid: String?) {
        ThreadPool.post { if (callState == CallProcessEnum.CONNECTED.state) navigateToRecharge() }
    }

    /** The balance ran out: the server ended the call. */
    override fun onFinishDeduction(uid: String?) {
        ThreadPool.post {
            if (callState == CallProcessEnum.CONNECTED.state) {
                endCall("video_deduction")
                navigateToRecharge()
            }
        }
    }

    /** 9001: a payment succeeded, so the call a short balance stopped is placed now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventMessage) {
        val call = pendingCall ?: return
        if (event.code != 9001) return
        pendingCall = null
        startCall(call.first, call.second)
    }

    companion object {
        /** The server's answer when the balance cannot pay for a call. */
        const val NOT_ENOUGH_COINS = "1002"
        /** The response of an invitation refused because the callee is busy. */
        const val BUSY = "busy"
    }
}
