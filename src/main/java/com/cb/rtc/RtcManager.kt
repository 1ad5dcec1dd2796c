/*
 * Holds one Agora RtcEngine for the process and passes its user-joined and user-offline events on
 * to registered listeners. The engine is created with the application context from
 * AppContextHolder when get() is first called. If creation throws, rtcEngine stays null and
 * initialized stays false, and then every engine call below returns null without acting. Views
 * come from createRtcSurfaceView and are bound to a uid by startPreviewCamera or setupRemoteVideo,
 * while joinChannel and leaveChannel start and end the session.
 */
package com.cb.rtc

import android.content.Context
import android.util.Log
import android.view.View
import app.picker.AppContextHolder
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import java.util.concurrent.CopyOnWriteArrayList

interface RtcEventListener {
    fun onUserJoined(uid: Int)
    fun onUserOffline(uid: Int)
}

/** The app's one RTC engine, made with video on at first use; its events go to [rtcListener]'s listeners. */
class RtcManager private constructor() {

    /**
     * Passed to RtcEngine.create, so the engine calls these overrides; the copy-on-write list lets
     * listeners be added or removed while an event is being delivered.
     */
    class RtcListener : IRtcEngineEventHandler() {
        val listeners = lazy { CopyOnWriteArrayList<RtcEventListener>() }

        override fun onUserJoined(uid: Int, elapsed: Int) = listeners.value.forEach { it.onUserJoined(uid) }

        override fun onUserOffline(uid: Int, reason: Int) = listeners.value.forEach { it.onUserOffline(uid) }
    }

    val rtcListener: RtcListener? = RtcListener()
    var rtcEngine: RtcEngine? = null
        private set
    var initialized = false
        private set

    init {
        try {
            // Video is enabled right after creation, before any view is set up or any channel is
            // joined.
            rtcEngine = RtcEngine.create(AppContextHolder.context, APP_ID, rtcListener).apply { enableVideo() }
            initialized = true
        } catch (e: Exception) {
            Log.e("[ RtcManager ]", "RtcEngine create failed", e)
        }
    }

    fun createRtcSurfaceView(context: Context?) = RtcEngine.CreateRendererView(context)

    /** Shows the local camera in [view] for the user [uid]. */
    fun startPreviewCamera(view: View, uid: Int) = rtcEngine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))

    fun setupRemoteVideo(view: View, uid: Int) = rtcEngine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))

    fun stopPreview() = rtcEngine?.stopPreview()

    /**
     * Both the token and the optional info argument are passed as null; channelName and uid go to
     * the engine unchanged.
     */
    fun joinChannel(channelName: String?, uid: Int) = rtcEngine?.joinChannel(null, channelName, null, uid)

    fun leaveChannel() = rtcEngine?.leaveChannel()

    companion object {
        /** The Agora project of the app's RTC and RTM clients. */
        const val APP_ID = "agora-app-id"
        private val instance by lazy { RtcManager() }

        @JvmStatic
        fun get(): RtcManager = instance
    }
}
