/*
 * Declares the Retrofit calls for discovery and matching, each posting a map body and emitting an
 * Observable.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.anchor.WaitMatchGirlResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface DiscoverService {
    /**
     * function and check_process_match return untyped bodies, while wait_match_girls and
     * start_match return typed ones.
     */
    @POST("discover/function")
    fun discoverFunction(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("discover/wait_match_girls")
    fun waitMatchGirls(@Body params: Map<String, Any?>): Observable<BaseResponse<WaitMatchGirlResponse>>

    @POST("discover/check_process_match")
    fun checkProcessMatch(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("discover/start_match")
    fun startMatch(@Body params: Map<String, Any?>): Observable<BaseResponse<AnchorBean>>
}
