/*
 * Checks CallActivity's controls against RtcManager's engine during a connected call, with anchor
 * 2001 accepting each invitation. The manager and anchor are created per test instance and torn
 * down in tearDown. Each press of the mic or camera button flips the engine's local mute flag, and
 * hang-up first shows an AppAlertDialog; only its confirm button ends the call and finishes the
 * activity.
 */
package com.cb.videocall.activity

import com.cb.stopApp
import android.view.View
import com.cb.waitFor
import com.cb.basics.AppAlertDialog
import com.cb.call.bean.CallProcessEnum
import com.cb.rtc.RtcManager
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.TestAnchor
import com.cb.videocall.startCallModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private val manager = startCallModule()
    private val anchor = TestAnchor("2001") { accept(it) }

    @After
    fun tearDown() {
        manager.endCall()
        anchor.leave()
        stopApp()
    }

    @Test
    fun micAndCameraFollowTheEngineAndHangUpAsksFirst() {
        manager.startCall("2001", "anchor_list")
        // The activity is built only once the call is connected, so it opens on a live call.
        waitFor(0) { manager.callState == CallProcessEnum.CONNECTED.state }
        val activity = Robolectric.buildActivity(CallActivity::class.java).setup().get()
        val binding = activity.holder.binding!!
        val engine = RtcManager.get().rtcEngine!!

        binding.flMike.performClick()
        assertTrue(engine.localAudioMuted)
        binding.flMike.performClick()
        assertFalse(engine.localAudioMuted)
        binding.ivCamera.performClick()
        assertTrue(engine.localVideoMuted)
        binding.ivCamera.performClick()
        assertFalse(engine.localVideoMuted)

        binding.ivHangUp.performClick()
        // The confirmation dialog is added by a fragment transaction; executing it makes the
        // dialog findable.
        activity.supportFragmentManager.executePendingTransactions()
        // Pressing hang-up alone must not end the call.
        assertEquals(CallProcessEnum.CONNECTED.state, manager.callState)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AppAlertDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals(CallProcessEnum.IDLE.state, CommonCallManager.instance.callState)
        assertTrue(activity.isFinishing)
    }
}
