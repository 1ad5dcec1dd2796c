/*
 * Runs the call manager end to end against TestAnchor's in-process RTM and RTC peers, StubServer
 * and SocketStub. startCallModule runs as a field initializer, so each test instance begins with
 * user 1001 signed in and the manager idle; tearDown ends any call, logs the anchor out, clears
 * the matching flag and stops the app. The tests cover wiring, accepted, unanswered, offline,
 * refused, short-balance and busy calls, checking the call state, the last call record in the IM
 * conversation with the peer, the heartbeat status sent on the socket and the server's call
 * records.
 */
package com.cb.videocall

import com.cb.stopApp
import android.app.NotificationManager
import com.cb.waitFor
import android.os.Looper.getMainLooper
import app.picker.TopActivityHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.call.bean.CallProcessEnum
import com.cb.call.bean.process
import com.cb.match.MatchSearchingPresenter
import com.cb.rtc.RtcManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.call.RtmCallSignalManager
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.router.service.ICallingService
import com.net.httpworker.entity.payEventValue
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.picker.AppContextHolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.SocketStub
import stubserver.StubServer
import toheart.pb.Basic
import com.cb.call.presenter.CallRecordPresenter
import z1.CallRecordIntent
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CommonCallManagerTest {
    /**
     * JUnit creates a new instance for each test, so the module is started again before every
     * test.
     */
    private val manager = startCallModule()
    /**
     * The call service is reached by its router path, the way callers in the app reach it.
     */
    private val service = ARouter.getInstance().build("/call/service").navigation() as ICallingService
    private var anchor: TestAnchor? = null

    @After
    fun tearDown() {
        manager.endCall()
        anchor?.leave()
        MatchSearchingPresenter.searching = false
        stopApp()
    }

    /**
     * Reads the custom payload of the latest message in 1001's conversation with the peer; the !!
     * calls fail the test if no record was written.
     */
    private fun lastRecord(peerId: String): CallRecordMessage {
        val conversations = IMCore.getService(ConversationService::class.java) as ConversationService
        return conversations.getConversation("1001", peerId)!!.lastMessage!!.custom as CallRecordMessage
    }

    @Test
    fun theModuleIsWiredOnceTheImLogsIn() {
        // Starting the module a second time must not register the manager twice as a top-activity
        // listener.
        startCallModule()
        assertEquals(1, TopActivityHolder.listeners.count { it === manager })
        assertTrue(manager in RtcManager.get().rtcListener!!.listeners.value)
        assertSame(RtmCallSignalManager.instance, manager.signalManager)
        assertTrue(EventBus.getDefault().isRegistered(manager))
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)
        // Constructing CallNotificationUtils is expected to leave a "call" channel whose sound
        // ends with the raw notification sound's id.
        CallNotificationUtils()
        val channel = AppContextHolder.context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("call")
        assertTrue(channel.sound.toString().endsWith("/${R.raw.call_notification_sound}"))
    }

    @Test
    fun anAcceptedCallHungUpLeavesAVideoCallRecordWithItsDurationAndAServerCallRecord() {
        anchor = TestAnchor("2001") { accept(it) }
        service.call("anchor_list", "2001")
        waitFor(0) { manager.callState.process == CallProcessEnum.CONNECTED }
        assertTrue(service.isCalling())
        // While connected, the socket heartbeat must report Busy.
        waitFor { SocketStub.heartBeats.lastOrNull() == Basic.CallingStatus.Busy }

        // Sixty-five seconds of main-looper time pass before hang-up, which is the duration the
        // record must show.
        shadowOf(getMainLooper()).idleFor(65, TimeUnit.SECONDS)
        service.hangUp()
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)
        assertEquals("Video call", lastRecord("2001").message_content)
        assertEquals(65L, lastRecord("2001").duration)

        // After hang-up the heartbeat returns to Free, and a refresh of the server call records
        // must list anchor 2001.
        waitFor { SocketStub.heartBeats.last() == Basic.CallingStatus.Free }
        val records = CallRecordPresenter().apply { processIntent(CallRecordIntent.Refresh) }
        waitFor(0) { records.state.value!!.callRecordList?.map { it.anchor_id } == listOf(2001) }
    }

    @Test
    fun aCallBeforeTheImLoginFailsAndLeavesTheModuleToBeWired() {
        // A manager built directly, not wired by the module, must stay UNINITIALIZED and show the
        // "Call failed" toast.
        val unwired = CommonCallManager()
        unwired.startCall("2001", "anchor_list")
        shadowOf(getMainLooper()).idle()
        assertEquals(CallProcessEnum.UNINITIALIZED.state, unwired.callState)
        assertEquals("Call failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCallNobodyAnswersRingsOutAsMissed() {
        var rang = false
        anchor = TestAnchor("2001") { rang = true }
        service.call("anchor_list", "2001")
        waitFor(0) { rang }
        // The anchor never answers; after 60 seconds of looper time the call must end as FAIL and
        // be recorded as missed.
        shadowOf(getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        waitFor(0) { manager.callState.process == CallProcessEnum.FAIL }
        assertEquals("Missed call", lastRecord("2001").message_content)
    }

    @Test
    fun aCallToAnAnchorAwayFromTheSignallingFailsAsOfflineAndIsRecordedAsMissed() {
        service.call("anchor_list", "2001") // online to the server, not signed in to RTM
        // An anchor not signed in to RTM makes the call end as OFFLINE.
        waitFor(0) { manager.callState.process == CallProcessEnum.OFFLINE }
        assertEquals("Missed call", lastRecord("2001").message_content)
    }

    @Test
    fun aRefusedCallIsRecordedAndClosesOnHangUp() {
        // This anchor refuses every invitation it receives.
        anchor = TestAnchor("2004") { rtm.rtmCallManager.refuseRemoteInvitation(it, null) }
        service.call("anchor_list", "2004")
        waitFor(0) { manager.callState.process == CallProcessEnum.REFUSE }
        assertEquals("Declined by the other side", lastRecord("2004").message_content)
        // From REFUSE, endCall must return the manager to IDLE.
        manager.endCall()
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)
    }

    @Test
    fun aShortBalanceOpensTheRechargeAndAPaymentPlacesTheCallAgain() {
        payEventValue.order_source = null
        // Under account 1002 the call stops at the balance check: order_source is set for the
        // recharge and the state stays IDLE.
        account.AccountManager.getInstance().login("1002", "token-1002", "Sam", null)
        service.call("anchor_list", "2001")
        waitFor(0) { payEventValue.order_source == "video_noenough_balance" }
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)

        StubServer.login() // an account whose balance pays for the call
        anchor = TestAnchor("2001") { accept(it) }
        // Posting RefreshEvent(9001) on the EventBus must make the manager place the pending call
        // again, now reaching CONNECTED.
        EventBus.getDefault().post(RefreshEvent(9001))
        waitFor(0) { manager.callState == CallProcessEnum.CONNECTED.state }
    }

    @Test
    fun noCallStartsWhileMatchingAndAnIncomingOneIsRefusedAsBusy() {
        // While matching is searching, an outgoing call must not leave IDLE.
        MatchSearchingPresenter.searching = true
        service.call("anchor_list", "2001")
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)

        var response: String? = "none"
        val caller = TestAnchor("2007") {}
        // This replaces the listener TestAnchor installed, so the caller observes the refusal
        // instead of answering.
        caller.rtm.rtmCallManager.setEventListener(object : io.agora.rtm.RtmCallEventListener {
            override fun onLocalInvitationRefused(invitation: io.agora.rtm.LocalInvitation, answer: String?) {
                response = answer
            }
        })
        caller.rtm.rtmCallManager.apply { sendLocalInvitation(createLocalInvitation("1001"), null) }
        // The incoming invitation must be refused with the answer "busy", and the manager stays
        // IDLE.
        waitFor(0) { response == "busy" }
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)
        caller.leave()
    }
}
