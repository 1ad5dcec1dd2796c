package app.call.invite

import io.agora.rtm.LocalInvitation

/**
 * Null-tolerant view of a LocalInvitation; both getters return null when no invitation is wrapped.
 */
class LocalInvitationWrapper
/**
 * @param invitation LocalInvitation instance
 */
    (@JvmField val invitation: LocalInvitation?) {
    /**
     * Gets the userId of the intended recipient
     *
     * @return calleeId
     */
    val calleeId: String?
        get() {
            return invitation?.calleeId
        }

    /**
     * Gets the channelId of the the channel you used to send the invitation
     */
    val channelId: String?
        get() = if (invitation == null) {
            null
        } else invitation.channelId
}
