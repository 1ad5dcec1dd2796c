/*
 * Declares one Retrofit call that posts a map body for a visitor login and emits the login data.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.account.LoginData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface LoginService {
    @POST("login/visitor")
    fun visitorLogin(@Body params: Map<String, Any?>): Observable<BaseResponse<LoginData>>
}
