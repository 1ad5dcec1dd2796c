/*
 * Sends, cancels, accepts and refuses call invitations through the RTM client's call manager. Once
 * start() has made this class that manager's event listener, each invitation callback becomes a
 * call on the current callContext's event listener, with the invitation wrapped as
 * LocalInvitationWrapper or RemoteInvitationWrapper. callContext is read at each event, so it can
 * be set or replaced at any time; while it or its listener is null, events are dropped.
 */
package com.cb.rtm.im.call

import app.call.invite.LocalInvitationWrapper as Local
import app.call.invite.RemoteInvitationWrapper as Remote
import com.cb.call.CallContext
import com.cb.rtm.RtmManager
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener

/** The call signalling over RTM invitations; after [start] their events go to the call context's listener. */
class RtmCallSignalManager private constructor() : RtmCallEventListener {
    var callContext: CallContext? = null
    /**
     * Read from RtmManager's client on each use; the client is created on first access.
     */
    private val calls get() = RtmManager.instance.client.rtmCallManager
    private val listener get() = callContext?.eventListener

    /**
     * Until this runs, invitation events from the call manager do not reach this class.
     */
    fun start() = calls.setEventListener(this)

    /**
     * Returns the invitation that was sent, which is what cancel needs later.
     */
    fun invite(peerId: String, channelId: String?, content: String?, callback: ResultCallback<Void>?): LocalInvitation =
        calls.createLocalInvitation(peerId).also {
            // channelId and content are set before sendLocalInvitation so that they go to the peer
            // with the invitation.
            it.channelId = channelId
            it.content = content
            calls.sendLocalInvitation(it, callback)
        }

    fun cancel(invitation: LocalInvitation, callback: ResultCallback<Void>?) = calls.cancelLocalInvitation(invitation, callback)

    fun accept(invitation: RemoteInvitation, callback: ResultCallback<Void>?) = calls.acceptRemoteInvitation(invitation, callback)

    fun refuse(invitation: RemoteInvitation, response: String, callback: ResultCallback<Void>?) {
        // The response is set before refusing so that it goes out with the refusal.
        invitation.response = response
        calls.refuseRemoteInvitation(invitation, callback)
    }

    override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation) = listener?.onLocalInvitationReceived(Local(invitation)) ?: Unit
    override fun onLocalInvitationAccepted(invitation: LocalInvitation, response: String?) = listener?.onLocalInvitationAccepted(Local(invitation)) ?: Unit
    override fun onLocalInvitationRefused(invitation: LocalInvitation, response: String?) = listener?.onLocalInvitationRefused(Local(invitation)) ?: Unit
    override fun onLocalInvitationCanceled(invitation: LocalInvitation) = listener?.onLocalInvitationCancelled(Local(invitation)) ?: Unit
    override fun onLocalInvitationFailure(invitation: LocalInvitation, errorCode: Int) = listener?.onLocalInvitationFailed(Local(invitation), errorCode) ?: Unit
    /**
     * A newly arrived invitation is reported as a status change with STATUS_RECEIVED, not through
     * an accept- or refuse-style callback.
     */
    override fun onRemoteInvitationReceived(invitation: RemoteInvitation) = listener?.onRemoteInvitationStatusChanged(Remote(invitation), STATUS_RECEIVED) ?: Unit
    override fun onRemoteInvitationAccepted(invitation: RemoteInvitation) = listener?.onRemoteInvitationAccepted(Remote(invitation)) ?: Unit
    override fun onRemoteInvitationRefused(invitation: RemoteInvitation) = listener?.onRemoteInvitationRefused(Remote(invitation)) ?: Unit
    override fun onRemoteInvitationCanceled(invitation: RemoteInvitation) = listener?.onRemoteInvitationCancelled(Remote(invitation)) ?: Unit
    /**
     * A failed remote invitation is reported as finished, and the error code is not passed on.
     */
    override fun onRemoteInvitationFailure(invitation: RemoteInvitation, errorCode: Int) = listener?.onRemoteInvitationFinished(Remote(invitation)) ?: Unit

    companion object {
        /** The status of a remote invitation that just arrived. */
        const val STATUS_RECEIVED = 1
        val instance by lazy { RtmCallSignalManager() }
    }
}
