package app.call.invite

import io.agora.rtm.RemoteInvitation

/**
 * Null-tolerant view of a RemoteInvitation; callerId, channelId and content each return null
 * instead of throwing when the wrapped invitation is null.
 */
class RemoteInvitationWrapper
/**
 * @param invitation RemoteInvitation instance
 */
    (@JvmField val invitation: RemoteInvitation?) {
    /**
     * Gets the userId of the caller
     *
     * @return caller's ID
     */
    val callerId: String?
        get() {
            return invitation?.callerId
        }

    /**
     * Gets the channelId of the the channel specified in the invitation
     */
    val channelId: String?
        get() {
            return invitation?.channelId
        }

    /**
     * Gets the content of the invitation
     *
     * @return content
     */
    val content: String?
        get() {
            return if (invitation == null) {
                null
            } else invitation.content
        }
}
