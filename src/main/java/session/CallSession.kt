package session

/** One call: its source screen, RTC channel, start and duration (seconds). */
class CallSession(val source: String?) {
    var channelName: String? = null
    var startTime = 0L
    var duration: Long? = null
    var isDeclined = false
}
