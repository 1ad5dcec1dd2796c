package com.cb.rtm.im.entity

import java.util.UUID

/** One IM message. */
class IMMessage(
    val fromId: String,
    val toId: String,
    val type: String,
    val content: String?,
    val time: Long = System.currentTimeMillis(),
    val msgId: String = UUID.randomUUID().toString()
) {
    /** The custom message object of a custom type, on this device. */
    @Transient
    var custom: Any? = null

    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_TOAST = "toast"
    }
}
