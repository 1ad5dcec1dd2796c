/*
 * Declares a Retrofit call that posts a map body to account/bind_phone_status and emits the
 * bind-phone status in an Observable.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.account.BindPhoneStatus
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface AccountService {
    @POST("account/bind_phone_status")
    fun bindPhoneStatus(@Body params: Map<String, Any?>): Observable<BaseResponse<BindPhoneStatus>>
}
