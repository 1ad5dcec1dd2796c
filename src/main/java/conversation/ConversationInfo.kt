package conversation

/**
 * A conversation of [userId] with [peerId] as the screens show it: the peer's name, avatar,
 * country and online state (1 offline, 2 busy, 3 online), and the last message with its time and
 * the unread count.
 */
class ConversationInfo(
    var userId: String? = null,
    var peerId: String? = null,
) {
    var name: String? = null
    var avatar: String? = null
    var countryIcon: String? = null
    var online: Int = 0
    var lastMessage: String? = null
    var time: Long = 0
    var unreadCount: Int = 0
}
