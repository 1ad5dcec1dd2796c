package app.store

import a3.RecordingObserver
import com.cb.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cb.homeui.R
import com.cb.http.repository.PaymentRepo
import com.cb.main.MainActivity
import com.cb.pay.PayActivityHolder
import com.cb.router.provider.StoreServiceProvider
import com.cb.storeui.pay.NewWebPayActivity
import com.net.httpworker.entity.Order
import com.net.httpworker.entity.PayResult
import d3.BaseRepository2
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
import com.cb.startApp
import stubserver.StubServer
import yd.CommParam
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
        StubServer.stop()
    }

    private fun order(productId: Int): String {
        val created = RecordingObserver<Order>()
        PaymentRepo.paymentService.createOrder(CommParam().add(productId, "product_id").body())
            .compose(BaseRepository2.bindActivity(null)).subscribe(created)
        return created.await().success!!.data.order_no!!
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

        val orderNo = order(StoreServiceProvider.getFirstChargeProduct()!!.id)
        StubServer.markPaid(orderNo)
        val page = Robolectric.buildActivity(NewWebPayActivity::class.java, Intent().putExtra(NewWebPayActivity.EXTRA_URL, "about:blank")).setup().get()
        assertTrue(StoreServiceProvider.isInPayment())
        PayActivityHolder(page).onPayResult("{\"order_no\":\"$orderNo\"}")
        waitFor(0) { StoreDataManager.cachedExtraProducts!!.isEmpty() && StoreDataManager.cachedProducts != null }

        assertEquals(listOf(9001), refreshes)
        assertTrue(page.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.GONE, icon.visibility)
    }

    @Test
    fun unpaidOrderPostsNothing() {
        val orderNo = order(1)
        com.cb.pay.PayClient.instance.onPayResult("{\"order_no\":\"$orderNo\"}")
        val probe = RecordingObserver<PayResult>()
        PaymentRepo.fetchPayResult(null, orderNo, probe)
        probe.await()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(emptyList<Int>(), refreshes)
    }
}
