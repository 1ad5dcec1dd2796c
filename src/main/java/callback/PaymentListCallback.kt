package callback

import com.net.httpworker.entity.Payment

/**
 * Receives the payment methods; null when the request failed.
 */
interface PaymentListCallback {
    fun onPaymentList(list: ArrayList<Payment>?)
}
