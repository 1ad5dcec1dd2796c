/*
 * Drives store dialogs and purchase screens inside a DiamondsActivity host built fresh for each
 * test, with the app started in setUp and stopped in tearDown. One test buys a VIP product through
 * the web pay screen and reads the expiry back on a new VIP screen. Another fires the shared click
 * dispatchers at dialogs with numeric action codes and checks each reaches the expected screen,
 * finish or follow-up dialog. The last pays for a recharge and a package product and checks the
 * pay URL carries the product id and that the dialog closes.
 */
package com.cb.storeui.dialog

import com.cb.stopApp
import android.os.Looper
import com.cb.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.payOrderOn
import app.store.StoreDataManager
import app.ui.click.MultiClickListener
import app.ui.nextStarted
import callbacks.DualClickListener
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.router.provider.StoreServiceProvider
import com.cb.storeui.R
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.pay.NewWebPayActivity
import com.cb.storeui.vip.VipPurchaseActivity
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.payEventValue
import dialog.CloseableDialog
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.cb.startApp
import java.time.Duration
import java.time.LocalDate

/** The store handlers as SharedClickListener, SharedRunnable and the dual and multi listeners reach them. */
@RunWith(RobolectricTestRunner::class)
class StoreDialogTest {
    private lateinit var host: DiamondsActivity

    @Before
    fun setUp() {
        // The host is built after startApp so it comes up against a started app.
        startApp()
        host = Robolectric.buildActivity(DiamondsActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopApp()

    @Test
    fun aVipBoughtOnTheVipScreenShowsUntilWhen() {
        val vip = Robolectric.buildActivity(VipPurchaseActivity::class.java).setup().get()
        val products = vip.findViewById<ViewGroup>(R.id.ll_store_products)!!
        // Products load asynchronously; the VIP screen is expected to show two.
        waitFor { products.childCount == 2 }
        products.getChildAt(0).performClick()
        // The intent started by the product click is fed into a real NewWebPayActivity, and
        // payOrderOn completes the order on it.
        payOrderOn(Robolectric.buildActivity(NewWebPayActivity::class.java, shadowOf(vip).nextStartedActivity).setup().get())
        val again = Robolectric.buildActivity(VipPurchaseActivity::class.java).setup().get()
        // A new screen is built so the state is read after payment; the expected expiry is 30 days
        // from today.
        waitFor { again.findViewById<TextView>(R.id.tv_store_state)!!.text.toString() == "VIP until ${LocalDate.now().plusDays(30)}" }
    }

    @Test
    fun dispatcherKindsReachTheStoreHandlers() {
        // The view passed to onClick is only a placeholder; each listener gets its dialog and
        // action code from its constructor.
        val view = View(host)
        val plain = CloseableDialog(host, "8001").apply { show() }
        plain.findViewById<View>(R.id.btn_dialog_close)!!.performClick()
        assertFalse(plain.isShowing)

        val vip = BecomeVipDialog(host).apply { show() }
        // Code 11 on BecomeVipDialog must launch VipPurchaseActivity.
        SharedClickListener(vip, 11).onClick(view)
        assertEquals(VipPurchaseActivity::class.java.name, host.nextStarted())

        val leave = LeavePayDialog(host).apply { show() }
        // Code 12 on LeavePayDialog must finish the host activity.
        SharedClickListener(leave, 12).onClick(view)
        assertTrue(host.isFinishing)

        val video = UnLockingPrivateVideo9015Dialog(host, "v3").apply { show() }
        // Code 14 must store the dialog's video id in payEventValue and open a CoinChargeDialog
        // whose source is 9015.
        SharedClickListener(video, 14).onClick(view)
        assertEquals("v3", payEventValue.video_id)
        assertEquals(9015, (ShadowDialog.getLatestDialog() as CoinChargeDialog).source)

        val reward = GetRewardDialog(host).apply { show() }
        // Advancing main-looper time by SHOW_MILLIS lets the reward dialog's timed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GetRewardDialog.SHOW_MILLIS))
        assertFalse(reward.isShowing)
    }

    @Test
    fun rechargeAndPackageDialogsPayForTheirProduct() {
        val recharge = CoinChargeDialog(host, 2).apply { show() }
        val list = recharge.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_dialog_products)!!
        // The recharge products load asynchronously, so the list is awaited before its count is
        // checked.
        waitFor(0) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, list.adapter!!.itemCount)
        // Action 1 with product 3 opens the web pay screen; the expected page_location of 2
        // matches the value the dialog was built with.
        MultiClickListener(1, recharge, Product(id = 3)).onClick(View(host))
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra(NewWebPayActivity.EXTRA_URL)!!.contains("&id=3&page_location=2"))
        assertFalse(recharge.isShowing)

        // The offer dialog is shown only after cachedExtraProducts has been filled by this
        // request.
        StoreServiceProvider.getFirstChargeProduct()
        waitFor(0) { StoreDataManager.cachedExtraProducts != null }
        val offer = Package20301Dialog(host).apply { show() }
        val pulse = android.animation.ValueAnimator.ofFloat(0f, 1f).apply { start() }
        // Action 1 on the package dialog must cancel the running animator, open pay for product 10
        // and close the dialog.
        DualClickListener(1, pulse, offer).onClick(View(host))
        assertFalse(pulse.isStarted)
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra(NewWebPayActivity.EXTRA_URL)!!.contains("&id=10&"))
        assertFalse(offer.isShowing)
    }
}
