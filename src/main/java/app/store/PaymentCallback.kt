/*
 * Caches payment methods from a response in StoreDataManager and passes them on to the listener,
 * or null on failure.
 */
package app.store

import callback.PaymentListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class PaymentCallback(private val listener: PaymentListCallback?) : BaseObserver<ProductData?>(null) {
    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        val list = respond?.data?.payment
        // A null or empty list keeps the earlier cache, while the listener still receives the list
        // as sent.
        if(list != null && list.isNotEmpty()) {
            StoreDataManager.cachedPayments = respond?.data?.payment
        }
        listener?.onPaymentList(respond?.data?.payment)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onPaymentList(null)
    }
}
