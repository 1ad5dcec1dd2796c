/*
 * Declares four Retrofit reporting calls: submit code, fb_troas, event and scenes. Each returns
 * BaseResponse<Any>, so only the envelope is typed.
 */
package b3

import com.cb.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface CommonService {
    @POST("common/submit_code")
    fun submitCode(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("common/fb_troas")
    fun reportFbTroas(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("common/event")
    fun reportEvent(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("common/scenes")
    fun reportScenes(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
}
