/*
 * Moves a call through the CallProcessEnum states held in callState. startCall or an incoming RTM
 * invitation begins a call, an acceptance from either side joins the RTC channel, the first remote
 * user to join marks it connected, and endCall or a signalling or RTC event ends it. callState is
 * set only in updateCallState, which also notifies callContext's state listener. Invitation
 * callbacks compare the invitation they receive with the held one by identity, so events for any
 * other invitation are ignored. Persistence, messaging and navigation are left to subclasses
 * through the abstract hooks.
 */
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
import app.picker.AppContextHolder
import app.picker.MessagePrompt
import com.cb.call.bean.CallProcessEnum
import com.cb.call.bean.CallProcessEnum.*
import com.cb.call.bean.process
import com.cb.http.HttpResult
import com.cb.http.model.CallModel
import com.cb.rtc.RtcEventListener
import com.cb.rtc.RtcManager
import com.cb.rtm.im.call.RtmCallSignalManager
import com.cb.rtm.im.entity.IMMessage
import com.cb.router.service.socket.CallRelatedCallback
import com.cb.videocall.R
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
import session.CallSession
import yc.MainDispatcherHolder

/** The call state machine over RTM invitations and the RTC channel; each way a call ends calls its record hook. */
abstract class CallManager : CallResultListener, CallRelatedCallback, InvitationListener, CallStateListener,
    RtcEventListener, MessageCallback {

    /**
     * updateCallState reports every state change to this context's stateListener.
     */
    val callContext = CallContext()
    var signalManager: RtmCallSignalManager? = null
    /**
     * Checked before an outgoing call; the first interceptor that returns true stops startCall
     * without a message or a state change.
     */
    val callInterceptors = lazy { mutableListOf<CallInterceptor>() }
    /**
     * Checked for each received invitation; any true answer refuses it as busy before any local
     * state is touched.
     */
    val signalInterceptors = lazy { mutableListOf<SignalInterceptor>() }
    var uiCallback: CallUiCallback? = null
    /**
     * Starts at UNINITIALIZED (-1) and changes only through updateCallState.
     */
    var callState = UNINITIALIZED.state
        private set
    var callSession: CallSession? = null
        private set
    /**
     * Remote users now in the channel: onUserJoined adds one, onUserOffline takes one away but
     * never below zero, and reset zeroes it.
     */
    var connectedCount = 0
        private set
    private var caller = false
    private var rejected = false
    private var fromId: String? = null
    private var toId: String? = null
    private var localInvitation: LocalInvitation? = null
    private var remoteInvitation: RemoteInvitation? = null
    /**
     * Peer and source of a call refused for lack of coins, kept so that onEventMessage can retry
     * it.
     */
    private var pendingCall: Pair<String, String>? = null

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
    /**
     * begin always stores the caller as fromId and the callee as toId, so the peer is toId on the
     * calling side and fromId on the called side.
     */
    fun peerUserId() = if (caller) toId else fromId
    fun anchorId() = peerUserId()

    fun updateCallState(state: Int) {
        callState = state
        callContext.stateListener?.onCallStateChanged(state)
    }

    override fun onCallStateChanged(state: Int) {
        uiCallback?.onCallStateChanged(state)
    }

    fun startCall(childInfo: String?, source: String) {
        // A null or empty peer id returns with no state change and no message.
        val peerId = childInfo?.takeIf { it.isNotEmpty() } ?: return
        if (callInterceptors.value.any { it.intercept(this, peerId) }) return
        // Before the module is wired (no IM login) no invitation can go out: the call fails at
        // once and the state stays UNINITIALIZED, which the initializer waits for.
        if (signalManager == null) return postMessageTask(AppContextHolder.context.resources.getStringArray(R.array.call_states)[FAIL.state])
        // The caller flag and ids are set before the state leaves IDLE, so listeners reacting to
        // CALLING can already read them.
        begin(true, AccountManager.getInstance().currentUserId(), peerId, source)
        updateCallState(CALLING.state)
        // This coroutine has no lifecycle of its own. The callState check after the request drops
        // a stale result: endCall during CALLING with no invitation yet resets to IDLE, and the
        // late reply is then ignored.
        CoroutineScope(MainDispatcherHolder.dispatcher).launch {
            val result = CallModel().inviteCall(peerId, source)
            if (callState != CALLING.state) return@launch
            if (result is HttpResult.Success) {
                // The server-assigned channel is stored so that connect can join it once the
                // callee accepts.
                callSession?.channelName = result.value.channel_name
                CallActivity.start()
                // Kept for the identity checks in the onLocalInvitation callbacks and for cancel
                // in endCall.
                localInvitation = signalManager?.invite(peerId, result.value.channel_name, source, InvitationSendCallback(this@CallManager))
            } else if (result is HttpResult.Failure) {
                // Any failure returns to IDLE first. Only the NOT_ENOUGH_COINS code keeps peer and
                // source for a retry after recharge; every other failure just shows its message.
                reset()
                if (result.code != NOT_ENOUGH_COINS) return@launch postMessageTask(result.message)
                pendingCall = peerId to source
                navigateToRecharge()
            }
        }
    }

    fun finishCall(reason: String, calling: Boolean) = endCall(reason, calling)

    /** Cancels an unanswered call, refuses a ringing one, ends a connected one, closes an ended one. */
    fun endCall(reason: String = "hang_up", calling: Boolean = false) {
        when (callState.process) {
            // With no invitation yet, or no signal manager, the Elvis branch resets at once.
            // Otherwise the cancel is sent and the state stays CALLING until
            // onLocalInvitationCancelled resets it.
            CALLING -> localInvitation?.let { signalManager?.cancel(it, DebugResultCallback(this)) } ?: reset()
            // An empty response is a plain refusal, unlike the busy one the signal interceptors
            // send. The state changes when the refused callback reaches endRemote.
            RINGING -> remoteInvitation?.let { signalManager?.refuse(it, "", InvitationReplyCallback(this)) }
            CONNECTING, CONNECTED -> finishConnected()
            // IDLE and UNINITIALIZED have nothing to end. The remaining states (FAIL, BUSY,
            // REFUSE, OFFLINE) were left by stop and need only reset.
            IDLE, UNINITIALIZED -> {}
            else -> reset()
        }
    }

    fun acceptCall() {
        remoteInvitation?.let { signalManager?.accept(it, InvitationReplyCallback(this)) }
    }

    /**
     * Starts signalling only from IDLE, so a push during a call or before initialization does
     * nothing.
     */
    fun handleFcmPush(remoteId: String) {
        if (callState == IDLE.state) signalManager?.start()
    }

    /**
     * Clears the per-call flags and opens a new CallSession for source. The channel name comes
     * later: from the server reply on outgoing calls, or from the invitation on incoming ones.
     */
    private fun begin(isCaller: Boolean, from: String?, to: String?, source: String?) {
        caller = isCaller
        rejected = false
        fromId = from
        toId = to
        callSession = CallSession(source)
    }

    private fun connect() {
        updateCallState(CONNECTING.state)
        // A user id that is missing or not numeric joins as uid 0.
        RtcManager.get().joinChannel(callSession?.channelName, AccountManager.getInstance().currentUserId()?.toIntOrNull() ?: 0)
    }

    private fun finishConnected() {
        // Duration is whole seconds since onUserJoined set startTime; for example, 95400 ms
        // elapsed gives 95. With a startTime that isn't positive, the duration is left as it was.
        callSession?.takeIf { it.startTime > 0 }?.let { it.duration = (SystemClock.elapsedRealtime() - it.startTime) / 1000 }
        // Recorded even when the peer never joined, with the session as it stands.
        recordVideoCall(callSession)
        reset()
    }

    /**
     * Unlike reset, this leaves the invitations in place and sets an end state the screen can
     * show; a later endCall from that state resets.
     */
    private fun stop(state: CallProcessEnum) {
        RtcManager.get().leaveChannel()
        updateCallState(state.state)
    }

    private fun reset() {
        // onCallCleanup runs while the invitations and the count still describe the ending call;
        // onCallReset runs only after the state is IDLE.
        onCallCleanup()
        RtcManager.get().leaveChannel()
        localInvitation = null
        remoteInvitation = null
        connectedCount = 0
        updateCallState(IDLE.state)
        onCallReset()
    }

    override fun onSucceeded() {}

    /**
     * Every signalling failure is reported, but only a call still in CALLING is ended, as FAIL.
     */
    override fun onFailed(errorCode: Int?, errorMessage: String?) {
        reportStatus(errorMessage)
        if (callState == CALLING.state) stop(FAIL)
    }

    override fun onLocalInvitationReceived(invitation: LocalInvitationWrapper?) {}

    override fun onLocalInvitationAccepted(invitation: LocalInvitationWrapper?) {
        // Checking both the invitation and CALLING keeps a late acceptance, after a cancel or
        // failure, from joining the channel.
        if (invitation?.invitation === localInvitation && callState == CALLING.state) connect()
    }

    /** A refusal with the response "busy" came from the callee's interceptor, not the callee. */
    override fun onLocalInvitationRefused(invitation: LocalInvitationWrapper?) {
        if (invitation?.invitation !== localInvitation) return
        // isDeclined is set for both a busy refusal and a real one.
        callSession?.isDeclined = true
        rejected = invitation?.invitation?.response == BUSY_RESPONSE
        stop(if (rejected) BUSY else REFUSE)
        if (rejected) recordCancelledCall() else recordRefusedCall()
    }

    override fun onLocalInvitationCancelled(invitation: LocalInvitationWrapper?) {
        if (invitation?.invitation !== localInvitation) return
        recordCancelledCall()
        reset()
    }

    override fun onLocalInvitationFailed(invitation: LocalInvitationWrapper?, errorCode: Int) {
        if (invitation?.invitation !== localInvitation) return
        // A peer-offline error shows OFFLINE and every other error shows FAIL; both are recorded
        // as missed calls.
        stop(if (errorCode == RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE) OFFLINE else FAIL)
        recordMissedCall()
    }

    override fun onRemoteInvitationStatusChanged(invitation: RemoteInvitationWrapper?, status: Int) {
        // Only the RECEIVED status starts a ringing call; any other status is ignored here.
        val remote = invitation?.invitation ?: return
        if (status != RtmCallSignalManager.STATUS_RECEIVED) return
        if (signalInterceptors.value.any { it.intercept(this, invitation) }) {
            // Refused before begin runs, so an ongoing call's ids, session and invitation are left
            // untouched by the second invitation.
            signalManager?.refuse(remote, BUSY_RESPONSE, null)
            return
        }
        // On an incoming call, the invitation's content becomes the session source and its channel
        // id the channel that connect joins.
        begin(false, remote.callerId, AccountManager.getInstance().currentUserId(), remote.content)
        callSession?.channelName = remote.channelId
        remoteInvitation = remote
        updateCallState(RINGING.state)
        CallActivity.start()
    }

    override fun onRemoteInvitationAccepted(invitation: RemoteInvitationWrapper?) {
        if (invitation?.invitation === remoteInvitation) connect()
    }

    override fun onRemoteInvitationRefused(invitation: RemoteInvitationWrapper?) = endRemote(invitation) { recordRefusedCall() }

    override fun onRemoteInvitationCancelled(invitation: RemoteInvitationWrapper?) = endRemote(invitation) { recordCancelledCall() }

    override fun onRemoteInvitationFinished(invitation: RemoteInvitationWrapper?) = endRemote(invitation) { recordMissedCall() }

    /**
     * Records and resets only for the held invitation, so the end of one refused as busy, never
     * stored, changes nothing.
     */
    private fun endRemote(invitation: RemoteInvitationWrapper?, record: () -> Unit) {
        if (invitation?.invitation !== remoteInvitation) return
        record()
        reset()
    }

    override fun onUserJoined(uid: Int) {
        // Every join is counted, but only a join while CONNECTING starts the clock, moves to
        // CONNECTED and runs handleMatchResult.
        connectedCount++
        uiCallback?.setupRemoteView(uid)
        if (callState != CONNECTING.state) return
        callSession?.startTime = SystemClock.elapsedRealtime()
        updateCallState(CONNECTED.state)
        handleMatchResult()
    }

    override fun onUserOffline(uid: Int) {
        // The call ends when the last counted remote user leaves while CONNECTED; a leave during
        // CONNECTING only lowers the count.
        if (connectedCount > 0) connectedCount--
        if (connectedCount == 0 && callState == CONNECTED.state) finishConnected()
    }

    override fun onReceive(messages: List<IMMessage>) {
        // Nothing is shown while IDLE. Otherwise only the peer's messages pass: toasts go to the
        // prompt, and everything else goes to the call chat.
        if (callState == IDLE.state) return
        messages.filter { it.fromId == peerUserId() }.forEach {
            if (it.type == IMMessage.TYPE_TOAST) MessagePrompt.getInstance().show(0, it.content) else uiCallback?.showChatMessage(it)
        }
    }

    /** A minute was charged: the user may top up during the call. */
    override fun onCallDeduction(uid: String?) {
        // The state is read inside the posted task, so a deduction that arrives after the call has
        // ended opens nothing.
        ThreadPool.post { if (callState == CONNECTED.state) navigateToRecharge() }
    }

    override fun onFinishDeduction(uid: String?) {
        // Ends the call first (from CONNECTED, endCall records the video call and resets), then
        // opens recharge.
        ThreadPool.post {
            if (callState != CONNECTED.state) return@post
            endCall("video_deduction")
            navigateToRecharge()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventMessage) {
        // pendingCall is cleared before the retry, so each stored call is retried once; a retry
        // that again lacks coins stores itself anew.
        val call = pendingCall?.takeIf { event.code == 9001 } ?: return
        pendingCall = null
        startCall(call.first, call.second)
    }

    companion object {
        /**
         * Compared as a string against HttpResult.Failure.code.
         */
        const val NOT_ENOUGH_COINS = "1002"
        const val BUSY_RESPONSE = "busy"
    }
}
