/*
 * Runs the app against its stubs and checks StoreDataManager's caches and the payment flow. VIP
 * products and payment methods must load into the caches. The home gift package must be bought on
 * the web pay page with the first payment method. A paid order must post a refresh event, close
 * the page, hide the gift icon and update an open coin store's balance.
 */
package app.store

import com.cb.stopApp
import com.cb.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.dialog.Package20301Dialog
import com.cb.storeui.pay.NewWebPayActivity
import org.robolectric.shadows.ShadowDialog
import com.cb.homeui.R
import com.cb.main.MainActivity
import com.cb.router.provider.StoreServiceProvider
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.cb.payOrderOn
import com.cb.startApp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoreDataManagerTest {
    /**
     * Codes of the RefreshEvents posted during a test, in order.
     */
    private val refreshes = ArrayList<Int>()

    /**
     * EventBus calls this for each RefreshEvent posted while the test is registered in setUp.
     */
    @Subscribe
    fun onRefresh(event: RefreshEvent) {
        refreshes.add(event.code)
    }

    @Before
    fun setUp() {
        startApp()
        // Called before and after each test so store service state from one test does not reach
        // the next.
        StoreServiceProvider.delete()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        StoreServiceProvider.delete()
        stopApp()
    }

    @Test
    fun vipProductsAndPaymentsAreCached() {
        StoreDataManager.loadVipProducts()
        StoreDataManager.loadPayments()
        waitFor(0) { StoreDataManager.cachedProducts != null && StoreDataManager.cachedPayments != null }
        assertEquals(listOf(20, 21), StoreDataManager.cachedProducts!!.map { it.id })
        assertEquals(86400L, StoreDataManager.countDown)
        assertEquals(listOf("google", "card"), StoreDataManager.cachedPayments!!.map { it.payment })
    }

    @Test
    fun theHomeGiftPackageIsPaidWithTheFirstPaymentMethodAndThePaidOrderRefreshesTheStores() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val icon = main.findViewById<View>(R.id.lavGiftPackage)!!
        // The icon must be visible and the payment methods cached before the click, because the
        // dialog pays with the first method.
        waitFor { icon.visibility == View.VISIBLE && StoreDataManager.cachedPayments != null }

        icon.performClick()
        (ShadowDialog.getLatestDialog() as Package20301Dialog).findViewById<View>(com.cb.storeui.R.id.btn_dialog_action)!!.performClick()
        val page = Robolectric.buildActivity(NewWebPayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // payment=google comes from the first cached method, and page_location carries the
        // dialog's 20301.
        assertTrue(shadowOf(page.findViewById<WebView>(com.cb.storeui.R.id.web_pay)).lastLoadedUrl.contains("&payment=google&id=10&page_location=20301"))
        assertTrue(StoreServiceProvider.isInPayment())
        payOrderOn(page)
        // Once the order is paid the extra products must be emptied and the products reloaded.
        waitFor(0) { StoreDataManager.cachedExtraProducts!!.isEmpty() && StoreDataManager.cachedProducts != null }

        // Exactly one refresh, with code 9001, must be posted for the paid order.
        assertEquals(listOf(9001), refreshes)
        assertTrue(page.isFinishing)
        // The icon is hidden only after the main looper runs 1.5 seconds more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.GONE, icon.visibility)
    }

    @Test
    fun aPaidOrderReloadsTheOpenCoinStore() {
        val store = Robolectric.buildActivity(DiamondsActivity::class.java).setup().get()
        val balance = store.findViewById<TextView>(com.cb.storeui.R.id.tv_store_state)!!
        val products = store.findViewById<ViewGroup>(com.cb.storeui.R.id.ll_store_products)!!
        // Once loaded, the store shows 120 coins and four products.
        waitFor { balance.text.toString() == "Balance: 120 coins" && products.childCount == 4 }
        products.getChildAt(0).performClick() // 60 coins
        payOrderOn(Robolectric.buildActivity(NewWebPayActivity::class.java, shadowOf(store).nextStartedActivity).setup().get())
        // After the 60-coin product is paid, the same open store must read 120 + 60 = 180 coins.
        waitFor { balance.text.toString() == "Balance: 180 coins" }
    }
}
