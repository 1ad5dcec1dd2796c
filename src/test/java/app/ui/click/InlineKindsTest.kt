/*
 * Exercises the call screen's click listeners against live CommonCallManager state. Each test
 * forces the manager into a call state and then builds a CallActivity. It clicks through a
 * listener or router and checks either the view binding or the manager's state. The manager is a
 * shared singleton, so tearDown resets it to IDLE and stops the app after every test. Without that
 * reset, the next screen would open in a leftover state. asksToHangUp drains the main looper
 * before looking for the confirmation fragment, because fragment transactions are committed later
 * on the looper.
 */
package app.ui.click

import com.cb.stopApp
import android.os.Looper
import android.view.View
import app.ui.ChatClickRouter
import callbacks.DialogClickListener
import callbacks.DualClickListener
import callbacks.InputClickListener
import com.applovin.exoplayer2.b.f0_2
import com.cb.basics.AppAlertDialog
import com.cb.call.bean.CallProcessEnum
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.payEventValue
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.cb.videocall.startCallModule
import java.time.Duration

/** The routers' inline kinds on the call screen; mic and camera are tried in CallActivityTest. */
@RunWith(RobolectricTestRunner::class)
class InlineKindsTest {
    /**
     * A getter, so each use reads CommonCallManager.instance afresh.
     */
    private val manager get() = CommonCallManager.instance

    @After
    fun tearDown() {
        manager.updateCallState(CallProcessEnum.IDLE.state)
        stopApp()
    }

    /**
     * The module is started and the state set before the activity is built, so the screen finds
     * that state during setup.
     */
    private fun callScreen(state: CallProcessEnum): CallActivity {
        startCallModule()
        manager.updateCallState(state.state)
        return Robolectric.buildActivity(CallActivity::class.java).setup().get()
    }

    private fun CallActivity.asksToHangUp(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(AppAlertDialog::class.java.simpleName) != null
    }

    @Test
    fun hangUpAsksOnARingingCallAndEndsAFailedOneAtOnce() {
        val ringing = callScreen(CallProcessEnum.RINGING)
        // MultiClickListener kind 3 with CallAction only asks on a ringing call and leaves the
        // state unchanged. On a failed call it ends the call at once, returning to IDLE and
        // finishing the screen.
        MultiClickListener(3, ringing, CallActivity.CallAction(ringing)).onClick(View(ringing))
        assertTrue(ringing.asksToHangUp())
        assertEquals(CallProcessEnum.RINGING.state, manager.callState)

        val failed = callScreen(CallProcessEnum.FAIL)
        MultiClickListener(3, failed, CallActivity.CallAction(failed)).onClick(View(failed))
        assertFalse(failed.asksToHangUp())
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)
        assertTrue(failed.isFinishing)
    }

    @Test
    fun connectedCallButtonsDoTheirWork() {
        val screen = callScreen(CallProcessEnum.CONNECTED)
        val holder = screen.holder
        val binding = holder.binding!!

        CallingClickListener(2, holder, screen).onClick(binding.ivLike)
        assertEquals(View.VISIBLE, binding.sendLikeLayout.visibility)
        // idle alone would not move the clock, so 3.5 seconds of main-looper time are run to let
        // the like banner's hide take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(View.GONE, binding.sendLikeLayout.visibility)

        // After f0_2 runs with 9, the message box is expected to be visible, which the send below
        // relies on.
        f0_2(9, holder, screen).run()
        assertEquals(View.VISIBLE, binding.llMessageBox.visibility)
        binding.etMessageInput.setText("hello")
        // The send is judged only by the input being cleared afterwards.
        InputClickListener(2, holder, screen).onClick(binding.btnSend)
        assertEquals("", binding.etMessageInput.text.toString())

        // The gift button must both set the order source and close the message box opened above,
        // so this step depends on the earlier ones.
        DualClickListener(2, holder, screen).onClick(binding.ivGift)
        assertEquals("video_send_gift", payEventValue.order_source)
        assertEquals(View.GONE, binding.llMessageBox.visibility)

        DialogClickListener(3, screen, holder).onClick(binding.ivClose)
        assertTrue(screen.asksToHangUp())

        // Router kind 14 on the refuse button ends the call outright with no confirmation, unlike
        // the close button just before.
        ChatClickRouter(holder, 14).onClick(binding.ivRefuse)
        assertEquals(CallProcessEnum.IDLE.state, manager.callState)
    }
}
