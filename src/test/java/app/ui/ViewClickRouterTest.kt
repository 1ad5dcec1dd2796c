/*
 * Drives ViewClickRouter through five of its kinds, each built with a different host and a kind
 * number, and checks the visible effect of one click per kind. clickHosts supplies the store
 * screen, a plain view and the main screen. Dialogs are shown on the store screen before their
 * click so that closing can be observed. Kind 11 instead gets its own VipPurchaseActivity.
 */
package app.ui

import com.cb.AppTest
import com.cb.clickHosts
import android.view.View
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.dialog.*
import com.cb.storeui.pay.NewWebPayActivity
import com.cb.storeui.vip.VipPurchaseActivity
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewClickRouterTest : AppTest() {

    @Test
    fun eachKindReachesItsHandler() {
        val (host, view, main) = clickHosts()
        // Kind 6 on the main screen is expected to select tab index 3.
        ViewClickRouter(main, 6).onClick(view)
        assertEquals(3, main.currentTab)

        val balance = InsufficientBalanceDialog(host).apply { show() }
        // Kind 8 must do two things: open a CoinChargeDialog and close the balance dialog it was
        // built with.
        ViewClickRouter(balance, 8).onClick(view)
        assertTrue(ShadowDialog.getLatestDialog() is CoinChargeDialog)
        assertFalse(balance.isShowing)

        val insufficient = PayInsufficientDialog(host).apply { show() }
        ViewClickRouter(insufficient, 9).onClick(view)
        assertEquals(DiamondsActivity::class.java.name, host.nextStarted())

        val video = UnLockingPrivateImg9014Dialog(host, "p9").apply { show() }
        ViewClickRouter(video, 10).onClick(view)
        // Kind 10 copies the dialog's photo id, here p9, into the shared payEventValue.
        assertEquals("p9", payEventValue.photo_id)

        val vip = Robolectric.buildActivity(VipPurchaseActivity::class.java).setup().get()
        // Kind 11 reads the product from the clicked view's tag, so the view must carry a Product.
        // Its id, 20, must reach the payment page URL along with the vip page location.
        ViewClickRouter(vip, 11).onClick(View(vip).apply { tag = Product(id = 20) })
        val page = shadowOf(vip).nextStartedActivity
        assertEquals(NewWebPayActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra(NewWebPayActivity.EXTRA_URL)!!.contains("&id=20&page_location=vip"))
    }
}
