package com.cb.call

import app.call.invite.InvitationListener
import com.cb.rtm.im.entity.IMMessage

/**
 * What the call parts share: the signalling hands its invitation events to [eventListener], and
 * every change of the call state goes to [stateListener].
 */
class CallContext {
    var stateListener: CallStateListener? = null
    var eventListener: InvitationListener? = null
}

interface CallStateListener {
    fun onCallStateChanged(state: Int)
}

/** The call screen, as the call manager drives it. */
interface CallUiCallback {
    fun onCallStateChanged(state: Int)
    fun setupLocalView(uid: Int)
    fun setupRemoteView(uid: Int)
    fun onCallStatus(content: String?)
    fun showChatMessage(message: IMMessage)
}
