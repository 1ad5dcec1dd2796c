package callback

import com.net.httpworker.entity.Payment

/** The payment methods; null when the request failed. */
interface PaymentListCallback {
    fun onPaymentList(list: ArrayList<Payment>?)
}
