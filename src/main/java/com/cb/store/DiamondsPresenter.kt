/*
 * Fires three independent requests for a recharge screen: the coin products, the payment methods
 * and the user's data. Each result goes to the PaymentView as soon as it arrives. Nothing orders
 * the three replies, so the view receives them in whatever order they come, and calling
 * getDiamonds again repeats all three.
 */
package com.cb.store

import a3.BaseObserver
import app.store.DiamondsProductCallback
import app.store.PaymentCallback
import app.store.PaymentView
import callback.PaymentListCallback
import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.UserData
import d3.BaseRepository2
import yd.CommParam

/** Loads a recharge screen: the coin products, the payment methods and the balance. */
class DiamondsPresenter(private val view: PaymentView) {

    interface Listener : ProductListCallback

    fun getDiamonds() {
        val service = ProductRepo.getProductService()
        service.getProducts(CommParam().body())
            .compose(BaseRepository2.bindActivity(null))
            .subscribe(DiamondsProductCallback(object : Listener {
                // Both the coin products and the extra products are passed to the view.
                override fun onProductList(list: List<Product>?, extra: List<Product>?) = view.onDiamondsList(list, extra)
            }))
        service.getPayments(CommParam().body())
            .compose(BaseRepository2.bindActivity(null))
            .subscribe(PaymentCallback(object : PaymentListCallback {
                override fun onPaymentList(list: ArrayList<Payment>?) = view.onPaymentList(list)
            }))
        UserRepo.fetchUserData(null, object : BaseObserver<UserData>() {
            override fun onSuccess(response: BaseResponse<UserData>?) {
                // A missing response or missing data shows a balance of 0.
                view.onMyBalance(response?.data?.diamonds ?: 0)
            }
        })
    }
}
