/*
 * Tracks the front activity through TopActivityHolder callbacks. On each incoming message it
 * vibrates for 200 ms and starts the ringtone unless it is already playing, but only while an
 * activity is resumed.
 */
package com.cb.chat.notification

import android.app.Activity
import android.media.Ringtone
import android.os.Vibrator
import app.picker.TopActivityHolder

/** Vibrates and rings (each when set) for an incoming IM message while an activity is in front. */
class MessageInAppManager : TopActivityHolder.Callback {
    var vibrator: Vibrator? = null
    var ringtone: Ringtone? = null

    /**
     * Volatile, so a write from onResume or onPause is seen by any thread that calls
     * onReceiveMessage.
     */
    @Volatile
    private var resumed: Activity? = null

    fun onReceiveMessage() {
        if (resumed == null) return
        vibrator?.vibrate(VIBRATE_MILLIS)
        ringtone?.let { if (!it.isPlaying) it.play() }
    }

    override fun onResume(activity: Activity) {
        resumed = activity
    }

    override fun onPause() {
        resumed = null
    }

    override fun onCreate() {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onStop() {}

    companion object {
        private const val VIBRATE_MILLIS = 200L

        /**
         * A Lazy, so callers read instance.value; the manager is built on the first read.
         */
        val instance = lazy { MessageInAppManager() }
    }
}
