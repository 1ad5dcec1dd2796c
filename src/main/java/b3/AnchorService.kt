/*
 * Declares one Retrofit call that posts a map body to anchor/private_media and emits the
 * private-media response.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.anchor.PrivateMediaAnchorResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface AnchorService {
    @POST("anchor/private_media")
    fun privateMediaAnchor(@Body params: Map<String, Any?>): Observable<BaseResponse<PrivateMediaAnchorResponse>>
}
