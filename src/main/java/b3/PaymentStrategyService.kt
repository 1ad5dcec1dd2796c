/*
 * Declares one Retrofit call that posts a strategy reply as a map body, with an untyped result.
 */
package b3

import com.cb.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface PaymentStrategyService {
    @POST("strategy/reply")
    fun sendReply(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
}
