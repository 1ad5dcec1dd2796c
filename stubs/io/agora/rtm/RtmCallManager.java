// Stand-in for Agora RTM 1.x RtmCallManager: sends call invitations between the clients of the
// in-process signalling server; an invitation nobody answers fails after RING_TIMEOUT_MS.
package io.agora.rtm;

/**
 * Invitations travel only between RtmClient objects logged in within this process; each send,
 * cancel, accept and refuse posts its callbacks and events to the main looper, and the shared
 * settled flag on the LocalInvitation lets only the first of answer, cancel or timeout take
 * effect.
 */
public class RtmCallManager {
    public static final long RING_TIMEOUT_MS = 60_000;

    private final RtmClient client;
    private RtmCallEventListener listener = new RtmCallEventListener() {
    };

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(client, calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.getUserId() == null) {
            RtmClient.fail(callback, 102, "not logged in");
            return;
        }
        // Success is reported even when the callee is offline; that case fails later through the
        // event.
        RtmClient.succeed(callback);
        RtmClient callee = RtmClient.find(invitation.getCalleeId());
        if (callee == null) {
            invitation.settled = true;
            RtmClient.MAIN.post(() -> listener.onLocalInvitationFailure(invitation, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_OFFLINE));
            return;
        }
        RemoteInvitation remote = new RemoteInvitation(invitation, callee);
        invitation.remote = remote;
        RtmCallEventListener calleeListener = callee.getRtmCallManager().listener;
        RtmClient.MAIN.post(() -> calleeListener.onRemoteInvitationReceived(remote));
        RtmClient.MAIN.post(() -> listener.onLocalInvitationReceivedByPeer(invitation));
        RtmClient.MAIN.postDelayed(() -> {
            if (invitation.settled) return;
            invitation.settled = true;
            listener.onLocalInvitationFailure(invitation, RtmStatusCode.LocalInvitationError.LOCAL_INVITATION_ERR_PEER_NO_RESPONSE);
            callee.getRtmCallManager().listener.onRemoteInvitationFailure(remote, RtmStatusCode.RemoteInvitationError.REMOTE_INVITATION_ERR_INVITATION_EXPIRE);
        }, RING_TIMEOUT_MS);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (!settle(invitation, callback)) return;
        RemoteInvitation remote = invitation.remote;
        RtmClient.MAIN.post(() -> listener.onLocalInvitationCanceled(invitation));
        RtmClient.MAIN.post(() -> remote.callee.getRtmCallManager().listener.onRemoteInvitationCanceled(remote));
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (!settle(invitation.local, callback)) return;
        invitation.local.response = invitation.getResponse();
        RtmClient.MAIN.post(() -> listener.onRemoteInvitationAccepted(invitation));
        RtmClient.MAIN.post(() -> invitation.local.caller.getRtmCallManager().listener.onLocalInvitationAccepted(invitation.local, invitation.getResponse()));
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        if (!settle(invitation.local, callback)) return;
        invitation.local.response = invitation.getResponse();
        RtmClient.MAIN.post(() -> listener.onRemoteInvitationRefused(invitation));
        RtmClient.MAIN.post(() -> invitation.local.caller.getRtmCallManager().listener.onLocalInvitationRefused(invitation.local, invitation.getResponse()));
    }

    /** An invitation is answered, cancelled or expired once; later requests about it fail. */
    private static boolean settle(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (invitation == null || invitation.settled || invitation.remote == null) {
            RtmClient.fail(callback, 1, "invitation is no longer pending");
            return false;
        }
        invitation.settled = true;
        RtmClient.succeed(callback);
        return true;
    }
}
