package com.cb.main

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.cb.rtc.RtcManager
import com.cb.rtm.im.entity.IMMessage
import com.cb.startApp
import com.cb.stopApp
import com.cb.videocall.CommonCallManager
import com.google.gson.Gson
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.SocketStub
import java.io.File
import java.time.Duration

/**
 * The start example (README): starts the backend stand-in, logs its first user in, runs the app's
 * start-up (androidx.startup's provider, then MainActivity), has an anchor on the RTM stand-in send
 * a message, opens each tab, saves a picture of each screen to target/screens and prints the text
 * it shows, then what the start joined: the call module, the presence socket, the camera preview
 * and the free-coin bar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startApp()
        SocketStub.logins.clear()
        SocketStub.heartBeats.clear()
        // the module initializers, as androidx.startup's provider runs them at app start
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // the user allows the camera and microphone when the Match tab asks
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(60)
        val anchor = RtmClient.createInstance(app, "", object : RtmClientListener {})
        anchor.login(null, "2001", null)
        anchor.sendMessageToPeer("1001", anchor.createMessage(Gson().toJson(IMMessage("2001", "1001", IMMessage.TYPE_TEXT, "Hi, free for a video call?"))), null)

        val root = activity.window.decorView
        val names = listOf("home", "cards", "match", "messages", "mine")
        File("target/screens").mkdirs()
        names.forEachIndexed { tab, name ->
            activity.selectTab(tab)
            idle(60)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== $name tab (target/screens/$name.png): " + visibleText(root).joinToString(" | "))
            println("   camera preview: " + if (RtcManager.get().rtcEngine?.previewing == true) "on" else "off")
        }
        val manager = CommonCallManager.instance
        println("== call module: state ${manager.callState}, signalling ${if (manager.signalManager != null) "wired" else "not wired"}")
        println("== presence socket: logins ${SocketStub.logins}, heartbeats ${SocketStub.heartBeats}")

        val bar = activity.findViewById<View>(R.id.tv_free_coin_guide)!!
        println("== free-coin bar: " + (bar as TextView).text)
        bar.performClick()
        idle(5)
        println("   tapped: " + visibleText(ShadowDialog.getLatestDialog().window!!.decorView).joinToString(" | ") +
            "; the bar is now " + if (bar.isShown) "shown" else "hidden")
        anchor.logout(null)
        stopApp()
    }

    private fun idle(rounds: Int) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
