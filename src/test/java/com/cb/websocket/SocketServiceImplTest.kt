/*
 * Drives SocketServiceImpl against SocketStub, which records logins, heartbeat statuses, app-state
 * messages and open sockets. setUp starts the app, reads the socket URL and account token and
 * clears the records; tearDown stops the service and the stub server. The tests cover login with
 * the token, heartbeats tracking the call state, one app-state report per move between background
 * and foreground, deduction pushes reaching registered callbacks, reconnection after a dropped
 * connection, and stop ending all traffic.
 */
package com.cb.websocket

import account.AccountManager
import android.app.Activity
import com.cb.startApp
import com.cb.waitFor
import android.os.Looper.getMainLooper
import app.picker.TopActivityHolder
import com.cb.call.bean.CallProcessEnum
import com.cb.router.provider.SocketServiceProivder
import com.cb.router.service.socket.CallRelatedCallback
import com.cb.videocall.CommonCallManager
import config.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SocketStub
import stubserver.StubServer
import toheart.pb.Basic
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SocketServiceImplTest {
    private val service = SocketServiceImpl()
    private lateinit var url: String
    private lateinit var token: String

    @Before
    fun setUp() {
        startApp()
        url = AppSettings.socketUrl
        token = AccountManager.getInstance().token
        // The stub's records are shared across tests, so they are cleared before each one.
        listOf(SocketStub.logins, SocketStub.heartBeats, SocketStub.appStates).forEach { it.clear() }
    }

    @After
    fun tearDown() {
        service.stop()
        StubServer.stop()
    }

    @Test
    fun launchLogsInWithTheTokenThenBeatsEveryThreeSecondsBusyDuringACall() {
        service.launch(url)
        waitFor(0) { SocketStub.heartBeats.size == 1 && SocketStub.appStates.size == 1 }
        assertEquals(listOf(token), SocketStub.logins)
        assertEquals(Basic.CallingStatus.Free, SocketStub.heartBeats[0])
        // After a short real delay and idling the looper, the count must still be one: no second
        // beat is sent straight away.
        Thread.sleep(200)
        shadowOf(getMainLooper()).idle()
        assertEquals(1, SocketStub.heartBeats.size)

        val before = CommonCallManager.instance.callState
        // The manager is a shared singleton, so the state forced to CONNECTED is restored in
        // finally even if the wait fails.
        CommonCallManager.instance.updateCallState(CallProcessEnum.CONNECTED.state)
        try {
            waitFor(3000) { SocketStub.heartBeats.size >= 2 && SocketStub.appStates.size >= 2 }
            assertEquals(Basic.CallingStatus.Busy, SocketStub.heartBeats.last())
        } finally {
            CommonCallManager.instance.updateCallState(before)
        }
    }

    @Test
    fun eachMoveToTheBackgroundAndBackSendsTheStateOnceAfterASecondLaunch() {
        // Stopping every tracked activity leaves the app in the background, so the new activity's
        // start yields exactly one OnForeground.
        TopActivityHolder.instance.run { activities.toList().forEach { onActivityStopped(it) } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        service.launch(url)
        waitFor(0) { SocketStub.appStates == listOf(Basic.AppShowState.OnForeground) }
        // A second launch must not add extra reports; the final list holds one state per
        // transition.
        service.launch(url) // as MainActivity does each time it is created

        // Stopping the activity must report OnBackground and restarting it OnForeground.
        activity.pause().stop().restart()
        waitFor(0) { SocketStub.appStates.size >= 3 }
        assertEquals(listOf(Basic.AppShowState.OnForeground, Basic.AppShowState.OnBackground, Basic.AppShowState.OnForeground), SocketStub.appStates)
    }

    @Test
    fun aDeductionReachesTheRegisteredCallbacks() {
        val heard = CopyOnWriteArrayList<String>()
        SocketServiceProivder.registerCallRelatedCallback(object : CallRelatedCallback {
            override fun onFinishDeduction(uid: String?) { heard += "finish $uid" }
            override fun onCallDeduction(uid: String?) { heard += "call $uid" }
        })
        service.launch(url)
        waitFor(0) { SocketStub.sockets.isNotEmpty() }

        // The expected order shows a push with false reaching onCallDeduction and one with true
        // reaching onFinishDeduction.
        SocketStub.pushDeduction("2001", false)
        SocketStub.pushDeduction("2001", true)
        waitFor(0) { heard == listOf("call 2001", "finish 2001") }
    }

    @Test
    fun aDroppedConnectionComesBackAfterThreeSeconds() {
        service.launch(url)
        waitFor(0) { SocketStub.heartBeats.isNotEmpty() }

        SocketStub.dropConnections()
        // Reconnecting logs in again with the token, giving two logins and an open socket.
        waitFor(3000) { SocketStub.logins.size == 2 && SocketStub.sockets.isNotEmpty() }
    }

    @Test
    fun stopClosesTheSocketForGood() {
        service.launch(url)
        waitFor(0) { SocketStub.heartBeats.isNotEmpty() }

        service.stop()
        waitFor(0) { SocketStub.sockets.isEmpty() }
        val beats = SocketStub.heartBeats.size
        // Three rounds of looper time plus real delay give any scheduled beat or reconnect a
        // chance to run; the counts must not change.
        repeat(3) { shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS); Thread.sleep(100) }
        assertEquals(beats, SocketStub.heartBeats.size)
        assertEquals(1, SocketStub.logins.size)
    }
}
