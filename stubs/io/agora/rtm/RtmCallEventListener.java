// Stand-in for Agora RTM 1.x RtmCallEventListener: call-invitation events of both sides.
package io.agora.rtm;

/**
 * Every method defaults to doing nothing, so listeners override only the events they need.
 */
public interface RtmCallEventListener {
    default void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
    }

    default void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
    }

    default void onLocalInvitationRefused(LocalInvitation invitation, String response) {
    }

    default void onLocalInvitationCanceled(LocalInvitation invitation) {
    }

    default void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
    }

    default void onRemoteInvitationReceived(RemoteInvitation invitation) {
    }

    default void onRemoteInvitationAccepted(RemoteInvitation invitation) {
    }

    default void onRemoteInvitationRefused(RemoteInvitation invitation) {
    }

    default void onRemoteInvitationCanceled(RemoteInvitation invitation) {
    }

    default void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
    }
}
