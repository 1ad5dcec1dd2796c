package com.cb.rtm.im.entity.custom;

/** A call's record in the conversation: what happened and its duration in seconds. */
public class CallRecordMessage {
    private String message_content;
    private long duration;

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
