package com.cb.videocall.activity

import android.content.Intent
import com.cb.call.bean.CallProcessEnum
import com.cb.rtc.RtcManager
import com.cb.videocall.TestAnchor
import com.cb.videocall.await
import com.cb.videocall.startCallModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.app.Application
import app.picker.AppContextHolder
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {

    @Test
    fun micAndCameraButtonsMuteAndUnmuteTheEngine() {
        val manager = startCallModule()
        val anchor = TestAnchor("2001") { accept(it) }
        manager.startCall("2001", "anchor_list")
        await { manager.callState == CallProcessEnum.CONNECTED.state }
        val intent = shadowOf(AppContextHolder.context as Application).nextStartedActivity
        assertEquals(CallActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CallActivity::class.java, Intent(intent)).setup().get()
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
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.fragments.single().requireView().findViewById<android.view.View>(com.cb.videocall.R.id.tv_confirm)!!.performClick()
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)
        assertTrue(activity.isFinishing)
        anchor.leave()
        StubServer.stop()
    }
}
