package app.store

import com.cb.stopApp
import com.cb.waitFor
import android.os.Looper
import android.view.View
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
import com.cb.openPaymentPage
import com.cb.payOrderOn
import com.cb.startApp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoreDataManagerTest {
    private val refreshes = ArrayList<Int>()

    @Subscribe
    fun onRefresh(event: RefreshEvent) {
        refreshes.add(event.code)
    }

    @Before
    fun setUp() {
        startApp()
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
    fun paidOrderRefreshesTheStoreAndTheHomeGiftIcon() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor(0) { StoreDataManager.cachedExtraProducts != null }
        main.pause().resume()
        val icon = main.get().findViewById<View>(R.id.lavGiftPackage)!!
        assertEquals(View.VISIBLE, icon.visibility)

        val page = openPaymentPage(StoreServiceProvider.getFirstChargeProduct()!!.id)
        assertTrue(StoreServiceProvider.isInPayment())
        payOrderOn(page)
        waitFor(0) { StoreDataManager.cachedExtraProducts!!.isEmpty() && StoreDataManager.cachedProducts != null }

        assertEquals(listOf(9001), refreshes)
        assertTrue(page.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.GONE, icon.visibility)
    }
}
