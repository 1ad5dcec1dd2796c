package com.cb.videocall

import android.os.Looper.getMainLooper
import androidx.startup.AppInitializer
import com.cb.main.MainActivity
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.cb.match.MatchSearchingPresenter
import com.cb.pay.PayClient
import com.cb.startApp
import java.util.concurrent.TimeUnit

/** An anchor on the in-process RTM and RTC stand-ins, answering each invitation with [answer]. */
class TestAnchor(val id: String, answer: TestAnchor.(RemoteInvitation) -> Unit) {
    private val app = RuntimeEnvironment.getApplication()
    val rtc: RtcEngine = RtcEngine.create(app, "", object : IRtcEngineEventHandler() {})
    val rtm: RtmClient = RtmClient.createInstance(app, "", object : RtmClientListener {})

    init {
        rtm.login(null, id, null)
        rtm.rtmCallManager.setEventListener(object : RtmCallEventListener {
            override fun onRemoteInvitationReceived(invitation: RemoteInvitation) = this@TestAnchor.answer(invitation)
        })
    }

    fun accept(invitation: RemoteInvitation) {
        rtm.rtmCallManager.acceptRemoteInvitation(invitation, null)
        rtc.joinChannel(null, invitation.channelId, null, id.toInt())
    }

    fun leave() {
        rtc.leaveChannel()
        rtm.logout(null)
    }
}

/**
 * Starts the backend, logs user 1001 in to it and starts the app: the call module's initializer,
 * then MainActivity, which signs the user in to the IM and the presence socket, so the module wires up.
 */
fun startCallModule(): CommonCallManager {
    PayClient.instance.inPayment = false
    MatchSearchingPresenter.searching = false
    startApp()
    AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(CallModuleAppInitializer::class.java)
    Robolectric.buildActivity(MainActivity::class.java).setup()
    shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    return CommonCallManager.instance.apply { endCall() }
}
