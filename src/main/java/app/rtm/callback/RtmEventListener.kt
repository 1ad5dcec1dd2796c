/*
 * Declares the connection, token-expiry and incoming-message events an RTM listener must handle.
 */
package app.rtm.callback

import io.agora.rtm.RtmMessage

interface RtmEventListener {
    fun onConnected()
    fun onDisconnected()
    fun onTokenExpired()
    fun onMessageReceived(message: RtmMessage)
}
