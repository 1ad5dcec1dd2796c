package conversation

/** A conversation as the screens show it; online is 1 offline, 2 busy, 3 online. */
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
