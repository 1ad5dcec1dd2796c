/*
 * Submits payments and fetches payment results through a lazily created PaymentService, putting
 * the payload and order number into a CommParam body and handing each response to the caller's
 * observer.
 */
package com.cb.http.repository

import a3.BaseObserver
import a3.ServiceFactory
import android.app.Activity
import b3.PaymentService
import com.net.httpworker.entity.PayResult
import d3.BaseRepository2
import yd.CommParam
import z8.EmptyTransformer

object PaymentRepo:BaseRepository2(){
    val paymentService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(PaymentService::class.java)
    }

    fun submitPayment(data: String, orderNo: String, observer: BaseObserver<Any>){
        val param = CommParam()
        param.put(data, "data")
        param.put(orderNo, "order_no")
        paymentService.submitPayment(param.body()).compose(bindActivity(null)).subscribe(observer)
    }
    fun fetchPayResult(activity: Activity?, orderNo: String?, observer: BaseObserver<PayResult>){
        val param = CommParam()
        param.put(orderNo, "order_no")
        // EmptyTransformer takes the place of bindActivity when activity is null; otherwise the
        // stream is bound to that activity.
        paymentService.fetchPayResult(param.body()).compose(if (activity == null) EmptyTransformer() else bindActivity(activity)).subscribe(observer)
    }
}
