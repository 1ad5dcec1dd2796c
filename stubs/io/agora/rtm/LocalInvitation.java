// Stand-in for Agora RTM 1.x LocalInvitation: a call invitation this user sends.
package io.agora.rtm;

/**
 * Package fields link it to its caller, remote copy and settled state.
 */
public class LocalInvitation {
    final RtmClient caller;
    private final String calleeId;
    private String channelId;
    private String content;
    String response;
    RemoteInvitation remote;
    boolean settled;

    LocalInvitation(RtmClient caller, String calleeId) {
        this.caller = caller;
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResponse() {
        return response;
    }
}
