/*
 * Fires three independent requests for the VIP screen: the VIP products, the payment methods and
 * the VIP page data. Each result goes to the VipView when it arrives, in no fixed order, and
 * calling getVipPage again repeats all three.
 */
package com.cb.store

import a3.BaseObserver
import app.store.PaymentCallback
import app.store.VipPageProductCallback
import app.store.VipView
import callback.PaymentListCallback
import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.VipPageData
import d3.BaseRepository2
import yd.CommParam

/** Loads the VIP screen: the VIP products, the payment methods and the VIP state. */
class VipPresenter(private val view: VipView) {

    interface OrderListener : ProductListCallback

    interface PageListener : ProductListCallback

    interface TabListener : ProductListCallback

    fun getVipPage() {
        val service = ProductRepo.getProductService()
        service.getVipProducts(CommParam().body())
            .compose(BaseRepository2.bindActivity(null))
            .subscribe(VipPageProductCallback(object : PageListener {
                // Only the main list reaches the view; the extra products are dropped.
                override fun onProductList(list: List<Product>?, extra: List<Product>?) = view.onVipProductList(list)
            }))
        // This is the same payment-method request that DiamondsPresenter makes.
        service.getPayments(CommParam().body())
            .compose(BaseRepository2.bindActivity(null))
            .subscribe(PaymentCallback(object : PaymentListCallback {
                override fun onPaymentList(list: ArrayList<Payment>?) = view.onPaymentList(list)
            }))
        service.getVipPageData(CommParam().body())
            .compose(BaseRepository2.bindActivity(null))
            .subscribe(object : BaseObserver<VipPageData>() {
                // The page data is null when the response or its data is missing, and the view
                // receives it as it is.
                override fun onSuccess(response: BaseResponse<VipPageData>?) = view.onVipPageData(response?.data)
            })
    }
}
