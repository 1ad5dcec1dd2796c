// Stand-in for Agora RTC 3.x RtcEngine: no camera or media; it records its state and connects the engines of this process that join one channel.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Setters store their argument in public fields and return 0, while the static CHANNELS map,
 * locked on itself, groups engines by channel name so that joins and leaves notify the other
 * engines through posts to the main looper.
 */
public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final IRtcEngineEventHandler handler;
    public String channel;
    public int uid;
    public boolean videoEnabled, previewing, localAudioMuted, localVideoMuted;
    public CameraCapturerConfiguration cameraConfiguration;
    public VideoCanvas localCanvas, remoteCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration configuration) {
        cameraConfiguration = configuration;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    /** This engine hears its join; it and the engines already in the channel hear each other. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty() || channel != null) return -2;
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) CHANNELS.put(channelName, members = new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
        }
        channel = channelName;
        this.uid = uid;
        // A uid of 0 stays 0 here, whereas Agora assigns one.
        MAIN.post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        for (RtcEngine other : others) {
            MAIN.post(() -> other.handler.onUserJoined(uid, 0));
            MAIN.post(() -> handler.onUserJoined(other.uid, 0));
        }
        return 0;
    }

    /** The engines still in the channel hear this user go offline. */
    public int leaveChannel() {
        if (channel == null) return 0;
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            others = new ArrayList<>(members);
            if (members.isEmpty()) CHANNELS.remove(channel);
        }
        for (RtcEngine other : others) MAIN.post(() -> other.handler.onUserOffline(uid, 0));
        channel = null;
        return 0;
    }
}
