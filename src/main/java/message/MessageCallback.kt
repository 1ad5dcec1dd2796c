package message

import com.cb.rtm.im.entity.IMMessage

/** Hears the IM messages that arrive, on the main thread. */
interface MessageCallback {
    fun onReceive(messages: List<IMMessage>)
}
