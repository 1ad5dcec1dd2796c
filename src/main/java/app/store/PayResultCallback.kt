/*
 * Handles the payment result for one order: a successful response posts the refresh event that
 * StoreDataManager listens for, then reports the purchase to analytics.
 */
package app.store

import analytics.Analytics
import com.cb.http.BaseResponse
import com.net.httpworker.entity.PayResult
import event.RefreshEvent
import a3.BaseObserver
import org.greenrobot.eventbus.EventBus

class PayResultCallback(private val orderId: String) : BaseObserver<PayResult?>(null) {
    override fun onSuccess(respond: BaseResponse<PayResult?>?) {
        if (respond?.isSuccess() == true) {
            EventBus.getDefault().post(RefreshEvent(9001))
            val order = respond.data?.order
            val product = respond.data?.product
            // Analytics needs both order and product; if either is missing, the refresh is still
            // posted but nothing is tracked.
            if (order != null && product != null) {
                Analytics.track(orderId, order.payment, mapOf(
                        "goo_price" to product.goo_price,
                        "id" to product.id.toString(),
                        "name" to product.name))
            }
        }
    }

    override fun onFailure(e: Throwable?) {
    }
}
