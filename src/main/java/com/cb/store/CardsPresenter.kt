/*
 * Fetches the store's member products, payment methods and current user, and hands each result to
 * its own lazily created LiveData. The fetch methods return nothing; results arrive only through
 * these LiveData fields, so a caller observes a field and then calls the matching fetch. Product
 * and payment requests send CommParam-built parameters to the product service, while user data
 * goes through UserModel tied to the presenter's lifecycle.
 */
package com.cb.store

import androidx.lifecycle.MutableLiveData
import callback.PaymentListCallback
import callback.ProductListCallback
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.model.UserModel
import com.cb.http.repository.ProductRepo
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.UserData
import app.store.CardsProductCallback
import app.store.PaymentCallback
import yd.CommParam
import d3.BaseRepository2

class CardsPresenter : BaseNoUIPresenter() {


    fun getCardListForPop() {
        //查询商品列表
        ProductRepo.getProductService().getProducts(CommParam().build())
            .compose(BaseRepository2.bindActivity(null))
            .subscribe(CardsProductCallback(object : ProductListCallback {
                override fun onProductList(
                    memberProducts: List<Product>?,
                    vipProducts: List<Product>?
                ) {
                    // Only the member list is published; the VIP list is dropped.
                    carProductListLiveData.value = memberProducts
                }
            }))
    }

    override fun onDetach() {

    }


    override fun start() {

    }

    val carProductListLiveData: MutableLiveData<List<Product>> by lazy { MutableLiveData<List<Product>>() }



    fun getPayment() {
        ProductRepo.getProductService().getPayments(CommParam().build())
            .compose(BaseRepository2.bindActivity(null))
            .subscribe(
                PaymentCallback(
                    object : PaymentListCallback {
                        override fun onPaymentList(payments: java.util.ArrayList<Payment>?) {
                            paymentListLiveData.value = payments
                        }
                    }

                )
            )
    }

    val paymentListLiveData: MutableLiveData<List<Payment>> by lazy { MutableLiveData<List<Payment>>() }


    /**
     * Built on first use of getUserInfo, with the presenter's lifecycle.
     */
    private val userModel: UserModel by lazy { UserModel(lifecycle) }

    val userLiveData: MutableLiveData<UserData> by lazy { MutableLiveData<UserData>() }


    fun getUserInfo() {
        userModel.fetchUserInfo(object : UserModel.UserInfoCallback {
            override fun onSuccess(data: Any?) {
                // The nullable cast lets a null result clear the LiveData, but any non-null data
                // that is not UserData throws ClassCastException.
                val userData = data as UserData?
                userLiveData.value = userData

            }


        })
    }
}
