// Stand-in for Agora RTM 1.x RtmStatusCode: the status codes the app reads.
package io.agora.rtm;

public final class RtmStatusCode {
    private RtmStatusCode() {
    }

    public interface ConnectionState {
        int CONNECTION_STATE_DISCONNECTED = 1;
        int CONNECTION_STATE_CONNECTED = 3;
    }

    public interface LocalInvitationError {
        int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
        int LOCAL_INVITATION_ERR_PEER_NO_RESPONSE = 2;
    }

    public interface RemoteInvitationError {
        int REMOTE_INVITATION_ERR_INVITATION_EXPIRE = 3;
    }
}
