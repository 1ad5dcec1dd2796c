/*
 * Drives AdManager through an ad screen's lifecycle with a stub server logged in and RxJava's
 * computation scheduler replaced by a TestScheduler. It checks the overlays added to the ad
 * activity's window, the countdown label, the close button and its dialog that finish the ad, the
 * reward dialog shown a second later, and the activity leaving the manager's list once destroyed.
 */
package app.ad

import com.cb.stopApp
import android.app.Activity
import com.cb.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cb.advert.startAdsApp
import com.cb.basics.R
import com.net.httpworker.response.ad.LookAdConfig
import com.cb.basics.AdAwardDialog
import com.cb.textViews
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    /** An ad SDK's screen: its class is outside the app's packages. */
    class AdActivity : Activity()
    /** The screen under the ad, where the reward shows. */
    class MainScreen : androidx.appcompat.app.AppCompatActivity()

    @After
    fun tearDown() {
        /**
         * Restores RxJava's default schedulers so the replacements made in the test do not reach
         * other tests.
         */
        RxJavaPlugins.reset()
        stopApp()
    }

    @Test
    fun rewardsLabelCountsDownAndClosingDeliversTheReward() {
        startAdsApp()
        StubServer.start()
        StubServer.login()
        val clock = TestScheduler()
        // Timed work on the computation scheduler, where the countdown is expected to run, now
        // moves only when the clock is advanced by hand.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // IO work runs on the calling thread, in order, with no background thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val manager = AdManager.INSTANCE
        // Close after 5 seconds, report the look after 2, and show a close button.
        manager.config = LookAdConfig(adCloseDuration = 5, reportLookDuration = 2, hasShowAdCloseBtn = true)
        Robolectric.buildActivity(MainScreen::class.java).setup()
        // The ad screen goes to the background and returns before the checks, so exactly one label
        // and one image overlay must remain, not one per resume.
        val controller = Robolectric.buildActivity(AdActivity::class.java).setup().pause().stop().start().resume()
        val activity = controller.get()
        val decor = activity.window.decorView as ViewGroup
        val overlays = (0 until decor.childCount).map { decor.getChildAt(it) }
        assertEquals(1, overlays.count { it.tag == "shape_textview" })
        assertEquals(1, overlays.count { it is ImageView })
        val label = decor.findViewWithTag<TextView>("shape_textview")
        assertEquals("5s rewards", label.text.toString())
        // After 2 of the 5 seconds the label must read 5 - 2 = 3s, and since the report duration
        // is 2 the manager must hold a reward.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        waitFor(0) { manager.reward != null }
        assertEquals("3s rewards", label.text.toString())

        (0 until decor.childCount).map { decor.getChildAt(it) }.last { it is ImageView }.performClick()
        // The last ImageView overlay is taken as the close button; its dialog's close_btn must
        // finish the ad screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_btn)!!.performClick()
        assertTrue(activity.isFinishing)
        // The reward dialog is not shown at once; it appears only after the main looper runs one
        // more second.
        assertFalse(ShadowDialog.getLatestDialog() is AdAwardDialog)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val award = ShadowDialog.getLatestDialog() as AdAwardDialog
        assertEquals(1, textViews(award.window!!.decorView, "You got 10 coins").size)
        controller.pause().stop().destroy()
        // Destroying the ad screen must drop it from the manager's tracked activities.
        assertFalse(manager.activities.contains(activity))
    }
}
