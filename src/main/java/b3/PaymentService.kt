/*
 * Declares two Retrofit calls, one to submit a payment with an untyped result and one to fetch the
 * typed payment result.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.PayResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface PaymentService {
    @POST("payment/submit")
    fun submitPayment(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("payment/result")
    fun fetchPayResult(@Body params: Map<String, Any?>): Observable<BaseResponse<PayResult>>
}
