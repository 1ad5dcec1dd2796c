package com.cb.http.repository

import a3.startBackend
import a3.RecordingObserver
import com.cb.http.ApiException
import com.net.httpworker.entity.Order
import com.net.httpworker.entity.PayResult
import com.net.httpworker.entity.ProductData
import d3.BaseRepository2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import yd.CommParam

@RunWith(RobolectricTestRunner::class)
class PaymentRepoTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun products(): ProductData {
        val observer = RecordingObserver<ProductData?>()
        ProductRepo.getProductService().getProducts(CommParam().build())
            .compose(BaseRepository2.bindActivity(null)).subscribe(observer)
        return observer.await().success!!.data!!
    }

    @Test
    fun anOrderStaysUnpaidUntilMarkedPaid() {
        val catalogue = products()
        assertEquals(4, catalogue.list!!.size)
        val firstCharge = catalogue.extra_product!!.single()

        val created = RecordingObserver<Order>()
        PaymentRepo.paymentService.createOrder(CommParam().add(firstCharge.id, "product_id").add("google", "payment").body())
            .compose(BaseRepository2.bindActivity(null)).subscribe(created)
        val orderNo = created.await().success!!.data.order_no!!
        val submitted = RecordingObserver<Any>()
        PaymentRepo.submitPayment("purchase-token", orderNo, submitted)
        submitted.await()

        val unpaid = RecordingObserver<PayResult>()
        PaymentRepo.fetchPayResult(null, orderNo, unpaid)
        assertEquals("1003", (unpaid.await().failure as ApiException).code)

        StubServer.markPaid(orderNo)
        val paid = RecordingObserver<PayResult>()
        PaymentRepo.fetchPayResult(null, orderNo, paid)
        val result = paid.await().success!!.data
        assertEquals(1, result.order!!.status)
        assertEquals(firstCharge.id, result.product!!.id)
        assertEquals(emptyList<Any>(), products().extra_product)
        assertNull(unpaid.success)
    }
}
