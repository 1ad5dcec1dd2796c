/*
 * Checks that ChatClickRouter sends a click to the handler its kind number picks. Kind 8 switches
 * the main screen to tab 4, 10 opens VIP purchase and closes its dialog, and 12 closes the pay
 * result dialog. Kind 13 opens a coin charge for the photo and closes its dialog, and 11 finishes
 * the host screen.
 */
package app.ui

import com.cb.AppTest
import com.cb.clickHosts
import android.app.Activity
import com.cb.storeui.dialog.*
import com.cb.storeui.vip.VipPurchaseActivity
import com.net.httpworker.entity.payEventValue
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Class name of the next activity this one started, or null if none was.
 */
fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** Kind 0 (the ad close) is tried through its dialog in AdManagerTest. */
@RunWith(RobolectricTestRunner::class)
class ChatClickRouterTest : AppTest() {

    @Test
    fun eachKindReachesItsHandler() {
        val (host, view, main) = clickHosts()
        ChatClickRouter(main, 8).onClick(view)
        assertEquals(4, main.currentTab)

        val subscribe = AnchorSubscribeDialog(host).apply { show() }
        ChatClickRouter(subscribe, 10).onClick(view)
        assertEquals(VipPurchaseActivity::class.java.name, host.nextStarted())
        assertFalse(subscribe.isShowing)

        val result = PayResultDialog(host).apply { show() }
        ChatClickRouter(result, 12).onClick(view)
        assertFalse(result.isShowing)

        val photo = UnLockingPrivateImg9014Dialog(host, "p7").apply { show() }
        ChatClickRouter(photo, 13).onClick(view)
        // Kind 13 records the dialog's photo id, p7, and opens the coin charge dialog with source
        // 9014.
        assertEquals("p7", payEventValue.photo_id)
        assertEquals(9014, (ShadowDialog.getLatestDialog() as CoinChargeDialog).source)
        assertFalse(photo.isShowing)

        val leave = LeavePayDialog(host).apply { show() }
        ChatClickRouter(leave, 11).onClick(view)
        assertTrue(host.isFinishing)
    }
}
