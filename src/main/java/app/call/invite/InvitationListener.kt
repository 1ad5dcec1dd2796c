package app.call.invite

/**
 * Listener for Agora RTM local and remote invitation events.
 */
interface InvitationListener {
    /**
     * Gets the result of a RemoteInvitation being accepted
     *
     * @param invitation RemoteInvitationWrapper instance
     */
    fun onRemoteInvitationAccepted(invitation: RemoteInvitationWrapper?)

    /**
     * Gets the result of a RemoteInvitation being refused
     *
     * @param invitation RemoteInvitationWrapper instance
     */
    fun onRemoteInvitationRefused(invitation: RemoteInvitationWrapper?)

    /**
     * Gets the result of a RemoteInvitation being canceled
     *
     * @param invitation RemoteInvitationWrapper instance
     */
    fun onRemoteInvitationCancelled(invitation: RemoteInvitationWrapper?)

    /**
     * Gets the result of a LocalInvitation being received
     *
     * @param invitation LocalInvitationWrapper instance
     */
    fun onLocalInvitationReceived(invitation: LocalInvitationWrapper?)

    /**
     * Gets the result of LocalInvitation being accepted
     *
     * @param invitation LocalInvitationWrapper instance
     */
    fun onLocalInvitationAccepted(invitation: LocalInvitationWrapper?)

    /**
     * Gets the result of LocalInvitation failed
     *
     * @param invitation LocalInvitationWrapper instance
     * @param errorCode  ErrorCode of LocalInvitation
     */
    fun onLocalInvitationFailed(invitation: LocalInvitationWrapper?, errorCode: Int)

    /**
     * Gets the result of a RemoteInvitation being finished
     *
     * @param invitation RemoteInvitationWrapper instance
     */
    fun onRemoteInvitationFinished(invitation: RemoteInvitationWrapper?)

    /**
     * Gets the result of the status of a RemoteInvitation being changed
     *
     * @param invitation RemoteInvitationWrapper instance
     * @param status     new status of RemoteInvitation
     */
    fun onRemoteInvitationStatusChanged(invitation: RemoteInvitationWrapper?, status: Int)

    /**
     * Gets the result of LocalInvitation being refused
     *
     * @param invitation LocalInvitationWrapper instance
     */
    fun onLocalInvitationRefused(invitation: LocalInvitationWrapper?)

    /**
     * Gets the result of LocalInvitation being canceled
     *
     * @param invitation LocalInvitationWrapper instance
     */
    fun onLocalInvitationCancelled(invitation: LocalInvitationWrapper?)
}
