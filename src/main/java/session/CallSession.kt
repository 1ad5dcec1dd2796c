package session

/**
 * One call: where it was placed from ([source], e.g. "match_success"), its RTC channel, and once
 * connected its start and, when it ends, its [duration] in seconds. [isDeclined] is set when the
 * callee refused it.
 */
class CallSession(val source: String?) {
    var channelName: String? = null
    var startTime = 0L
    var duration: Long? = null
    var isDeclined = false
}
