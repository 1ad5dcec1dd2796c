/*
 * Creates the app's "call" notification channel, with high importance and a sound taken from a raw
 * resource. This happens once, when the single instance is first built. Below API 26 the
 * constructor does nothing, because notification channels exist only from Android 8.0.
 */
package com.cb.videocall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import app.picker.AppContextHolder

class CallNotificationUtils {

    val soundUri = lazy {
        val context = AppContextHolder.context
        Uri.parse( (StringBuilder())
            .append(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://")
            .append(context.packageName).append("/")
            .append(R.raw.call_notification_sound).toString())
    }

    init {
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager = AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("call",
                "Call",
                NotificationManager.IMPORTANCE_HIGH)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // Android keeps the sound of a channel from when that id was first created, so later
            // changes here do not affect installs that already have the channel.
            channel.setSound(soundUri.value, audioAttributes)
            notificationManager.createNotificationChannels(mutableListOf(channel))
        }
    }
    companion object {

        /**
         * SYNCHRONIZED mode makes sure the channel-creating constructor runs only once, even if
         * threads race.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CallNotificationUtils()
        }
    }
}
