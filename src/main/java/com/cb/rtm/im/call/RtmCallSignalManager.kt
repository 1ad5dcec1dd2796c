package com.cb.rtm.im.call

import app.call.invite.LocalInvitationWrapper
import app.call.invite.RemoteInvitationWrapper
import com.cb.call.CallContext
import com.cb.rtm.RtmManager
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener

/**
 * The call signalling over RTM call invitations. After [start] every invitation event of either
 * side goes, wrapped, to the [callContext]'s event listener.
 */
class RtmCallSignalManager private constructor() : RtmCallEventListener {
    var callContext: CallContext? = null
    private val callManager get() = RtmManager.instance.client.rtmCallManager
    private val listener get() = callContext?.eventListener

    fun start() {
        callManager.setEventListener(this)
    }

    fun invite(peerId: String, channelId: String?, content: String?, callback: ResultCallback<Void>?): LocalInvitation =
        callManager.createLocalInvitation(peerId).also {
            it.channelId = channelId
            it.content = content
            callManager.sendLocalInvitation(it, callback)
        }

    fun cancel(invitation: LocalInvitation, callback: ResultCallback<Void>?) = callManager.cancelLocalInvitation(invitation, callback)

    fun accept(invitation: RemoteInvitation, callback: ResultCallback<Void>?) = callManager.acceptRemoteInvitation(invitation, callback)

    fun refuse(invitation: RemoteInvitation, response: String, callback: ResultCallback<Void>?) {
        invitation.response = response
        callManager.refuseRemoteInvitation(invitation, callback)
    }

    override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation) {
        listener?.onLocalInvitationReceived(LocalInvitationWrapper(invitation))
    }

    override fun onLocalInvitationAccepted(invitation: LocalInvitation, response: String?) {
        listener?.onLocalInvitationAccepted(LocalInvitationWrapper(invitation))
    }

    override fun onLocalInvitationRefused(invitation: LocalInvitation, response: String?) {
        listener?.onLocalInvitationRefused(LocalInvitationWrapper(invitation))
    }

    override fun onLocalInvitationCanceled(invitation: LocalInvitation) {
        listener?.onLocalInvitationCancelled(LocalInvitationWrapper(invitation))
    }

    override fun onLocalInvitationFailure(invitation: LocalInvitation, errorCode: Int) {
        listener?.onLocalInvitationFailed(LocalInvitationWrapper(invitation), errorCode)
    }

    override fun onRemoteInvitationReceived(invitation: RemoteInvitation) {
        listener?.onRemoteInvitationStatusChanged(RemoteInvitationWrapper(invitation), STATUS_RECEIVED)
    }

    override fun onRemoteInvitationAccepted(invitation: RemoteInvitation) {
        listener?.onRemoteInvitationAccepted(RemoteInvitationWrapper(invitation))
    }

    override fun onRemoteInvitationRefused(invitation: RemoteInvitation) {
        listener?.onRemoteInvitationRefused(RemoteInvitationWrapper(invitation))
    }

    override fun onRemoteInvitationCanceled(invitation: RemoteInvitation) {
        listener?.onRemoteInvitationCancelled(RemoteInvitationWrapper(invitation))
    }

    override fun onRemoteInvitationFailure(invitation: RemoteInvitation, errorCode: Int) {
        listener?.onRemoteInvitationFinished(RemoteInvitationWrapper(invitation))
    }

    companion object {
        /** The status of a remote invitation that just arrived. */
        const val STATUS_RECEIVED = 1

        val instance by lazy { RtmCallSignalManager() }
    }
}
