/*
 * Checks that an incoming chat message vibrates the device only while an activity is in front. The
 * router and IM initializers run on the test app. The user logs in to RTM as 1001 and a second
 * client logs in as 2003 to send text messages as JSON IMMessages. Each send idles the main looper
 * so that delivery and any vibration happen before the assertions.
 */
package com.cb.chat

import android.app.Activity
import android.content.Context
import android.os.Looper.getMainLooper
import android.os.Vibrator
import com.cb.router.RouterInitializer
import com.cb.rtm.RtmManager
import com.cb.rtm.im.entity.IMMessage
import com.google.gson.Gson
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IMModuleInitializerTest {

    @Test
    fun anIncomingMessageVibratesOnlyWhileTheAppIsInFront() {
        val app = RuntimeEnvironment.getApplication()
        RouterInitializer().create(app)
        IMModuleInitializer().create(app)
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        RtmManager.instance.login("1001", null, null)
        val peer = RtmClient.createInstance(app, "app", object : RtmClientListener {})
        peer.login(null, "2003", null)
        val send = { text: String ->
            peer.sendMessageToPeer("1001", peer.createMessage(Gson().toJson(IMMessage("2003", "1001", IMMessage.TYPE_TEXT, text))), null)
            shadowOf(getMainLooper()).idle()
        }

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        send("while in front")
        assertTrue(vibrator.isVibrating)
        // A message received while in front vibrates for 200 ms.
        assertEquals(200L, vibrator.milliseconds)

        // One second passes so the first vibration has ended before the activity is paused and
        // stopped. Otherwise isVibrating would still be true from it.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.pause().stop()
        send("while away")
        assertFalse(vibrator.isVibrating)
    }
}
