// Stand-in for Agora RTM 1.x RtmClient: an in-process signalling server; clients logged in
// in this process reach each other by user id, and every event arrives on the main looper.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Logged-in clients sit in the static ONLINE map under their user id, so a later login with the
 * same id makes the map point to the newer client; message and call routing look peers up there,
 * and every callback or listener event is posted to the main looper.
 */
public class RtmClient {
    static final Map<String, RtmClient> ONLINE = new HashMap<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            fail(callback, 3, "invalid user id");
            return;
        }
        synchronized (ONLINE) {
            if (this.userId != null) ONLINE.remove(this.userId);
            this.userId = userId;
            ONLINE.put(userId, this);
        }
        succeed(callback);
        MAIN.post(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED, 1));
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            if (userId != null) ONLINE.remove(userId);
            userId = null;
        }
        succeed(callback);
        MAIN.post(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED, 8));
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    /** Delivers the message to the peer if it is logged in; else fails with code 3 (peer unreachable). */
    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        RtmClient peer = find(peerId);
        if (userId == null) {
            fail(callback, 102, "not logged in");
        } else if (peer == null) {
            fail(callback, 3, "peer unreachable");
        } else {
            String from = userId;
            MAIN.post(() -> peer.listener.onMessageReceived(message, from));
            succeed(callback);
        }
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    String getUserId() {
        return userId;
    }

    static RtmClient find(String userId) {
        synchronized (ONLINE) {
            return userId == null ? null : ONLINE.get(userId);
        }
    }

    static void succeed(ResultCallback<Void> callback) {
        if (callback != null) MAIN.post(() -> callback.onSuccess(null));
    }

    static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) MAIN.post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }
}
