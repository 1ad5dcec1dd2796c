// Stand-in for Agora RTM 1.x RtmClientListener: connection changes and peer messages.
package io.agora.rtm;

public interface RtmClientListener {
    default void onConnectionStateChanged(int state, int reason) {
    }

    default void onMessageReceived(RtmMessage message, String peerId) {
    }
}
