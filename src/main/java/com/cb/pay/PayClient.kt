/*
 * Single shared client for web payments. pay builds a transaction url from a payment method, the
 * product id and the source page, and opens it in NewWebPayActivity. onPayResult takes the page's
 * JSON result, clears inPayment and asks PaymentRepo for that order's result, which goes to
 * PayResultCallback.
 */
package com.cb.pay

import a3.BaseObserver
import android.content.Context
import android.content.Intent
import app.picker.WebUrls
import app.store.PayResultCallback
import app.store.StoreDataManager
import com.cb.http.repository.PaymentRepo
import com.cb.storeui.pay.NewWebPayActivity
import com.net.httpworker.entity.PayResult
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import org.json.JSONObject

/** Opens the payment page and fetches a reported order's result. */
class PayClient private constructor() {
    /** True while a payment page is open. */
    @Volatile
    var inPayment = false

    /** [source] is the page the payment starts from. */
    fun pay(context: Context, product: Product, source: String, payment: Payment? = StoreDataManager.cachedPayments?.firstOrNull()) {
        // When no payment is given and none is cached, the url is still built and the page still
        // opens.
        val url = WebUrls.transactionUrl(payment?.payment ?: "", product.id.toString(), source)
        context.startActivity(Intent(context, NewWebPayActivity::class.java).putExtra(NewWebPayActivity.EXTRA_URL, url))
    }

    fun onPayResult(json: String) {
        inPayment = false
        // JSONObject throws JSONException on text that is not JSON; inPayment has already been
        // cleared by then.
        val orderNo = JSONObject(json).optString("order_no")
        @Suppress("UNCHECKED_CAST")
        PaymentRepo.fetchPayResult(null, orderNo, PayResultCallback(orderNo) as BaseObserver<PayResult>)
    }

    companion object {
        @JvmStatic
        val instance: PayClient by lazy { PayClient() }
    }
}
