// Stand-in for Agora RTM 1.x RemoteInvitation: a call invitation this user received.
package io.agora.rtm;

/**
 * Caller id, channel and content come live from the sender's invitation.
 */
public class RemoteInvitation {
    final LocalInvitation local;
    final RtmClient callee;
    private String response;

    RemoteInvitation(LocalInvitation local, RtmClient callee) {
        this.local = local;
        this.callee = callee;
    }

    public String getCallerId() {
        return local.caller.getUserId();
    }

    public String getChannelId() {
        return local.getChannelId();
    }

    public String getContent() {
        return local.getContent();
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
