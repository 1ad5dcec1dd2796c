package com.cb.rtm.im.entity.custom;

/**
 * A notice from the official account about VIP membership; the chat shows its text.
 */
public class OfficialVipMessage {
    private String message_content;

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }
}
