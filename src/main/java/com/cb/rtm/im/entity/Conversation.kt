package com.cb.rtm.im.entity

/** A conversation of [userId] with [peerId]: its last message and how many came in unread. */
class Conversation(val userId: String, val peerId: String) {
    var isHidden = false
    var lastMessage: IMMessage? = null
    var unreadCount = 0
}
