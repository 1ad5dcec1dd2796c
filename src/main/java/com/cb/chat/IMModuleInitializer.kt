/*
 * An App Startup initializer that waits for MainServiceProvider to report ON_CREATE and then sets
 * up the in-app message manager. It registers the manager as a top-activity listener and as the
 * receiver listener, then gives it the system vibrator and the default notification ringtone. All
 * other lifecycle events are ignored.
 */
package com.cb.chat

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import androidx.startup.Initializer
import com.cb.chat.notification.MessageInAppManager
import com.cb.im.ReceiveMsgManager
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.net.httpworker.entity.LifeEvent
import app.picker.AppContextHolder
import app.picker.TopActivityHolder

class IMModuleInitializer : Initializer<Unit> {

    override fun create(context: Context) {

        MainServiceProvider.onInit {
            when (it) {
                LifeEvent.ON_CREATE -> {
                    val value = MessageInAppManager.instance.value
                    val holder = TopActivityHolder.instance
                    // The add runs under the list's own lock, so other code that locks the same
                    // list is not interleaved with it.
                    synchronized(holder.listeners) {
                        holder.listeners.add(value)
                    }
                    ReceiveMsgManager.instance.value.listener = value

                    val vService = AppContextHolder.appContext.getSystemService(Context.VIBRATOR_SERVICE)
                    // The vibrator is assigned only when the service is a Vibrator; otherwise the
                    // field keeps its previous value.
                    if (vService is Vibrator) {
                        value.vibrator = vService
                    }
                    // The ringtone lookup can throw, so a failure turns into a null URI instead of
                    // aborting setup.
                    val uri: Uri? = try {
                        RingtoneManager.getActualDefaultRingtoneUri(
                            AppContextHolder.appContext,
                            RingtoneManager.TYPE_NOTIFICATION
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // A null URI leaves the manager with no ringtone.
                    value.ringtone = if (uri == null) null else RingtoneManager.getRingtone(AppContextHolder.appContext, uri)
                }

                else -> {}
            }
        }
    }

    /**
     * Listing RouterInitializer makes App Startup run it before this create().
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayOf(
            RouterInitializer::class.java
        ).toMutableList()
    }
}
