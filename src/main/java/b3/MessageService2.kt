/*
 * Declares one Retrofit call that posts a message as a map body, with an untyped result.
 */
package b3

import com.cb.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface MessageService2 {
    @POST("message/send")
    fun sendMessage(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
}
