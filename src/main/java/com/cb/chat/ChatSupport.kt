package com.cb.chat

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.http.HttpResult
import com.cb.http.model.CallModel
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.entity.custom.OfficialVipMessage
import com.google.gson.Gson
import conversation.ConversationInfo

private val gson = Gson()

/** Opens the chat with peerId, as the card stack and the customer-service entry do. */
fun openChat(context: Context?, peerId: String?) {
    ARouter.getInstance().build("/im/chat/activity")
        .withString("peerId", peerId)
        .withBoolean("isCustomService", false)
        .navigation(context)
}

/** The custom message a message carries, read back from its JSON when it came from a peer. */
fun <T> IMMessage.customOf(cls: Class<T>): T? =
    if (type != cls.simpleName) null else cls.cast(custom) ?: runCatching { gson.fromJson(content, cls) }.getOrNull()

/** What a message says: its text, or the text of its call record (with the call's m:ss) or VIP notice. */
fun IMMessage.displayText(): String? {
    customOf(CallRecordMessage::class.java)?.let {
        val duration = it.duration
        return if (duration > 0) "%s %d:%02d".format(it.message_content, duration / 60, duration % 60) else it.message_content
    }
    customOf(OfficialVipMessage::class.java)?.let { return it.message_content }
    return content
}

/** Fills the peer's name, avatar and online state from the peer's profile; a failed load leaves them. */
suspend fun loadPeer(info: ConversationInfo) {
    val id = info.peerId?.toLongOrNull() ?: return
    val result = CallModel().getAnchorProfile(id)
    if (result is HttpResult.Success) {
        info.name = result.value.nickname
        info.avatar = result.value.avatar
        info.online = result.value.online
    }
}
