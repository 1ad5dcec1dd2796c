/*
 * Declares the Retrofit calls for ad config, view and TopOn settings, ad views and rewards, each
 * posting a map body and emitting its result in an Observable.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ad.TopOnConfig
import com.net.httpworker.entity.ad.ViewConfig
import com.net.httpworker.response.ad.LookAdConfig
import com.net.httpworker.response.ad.LookAdReward
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface AdService {
    @POST("ad/config")
    fun adConfig(@Body params: Map<String, Any?>): Observable<BaseResponse<LookAdConfig>>

    /**
     * by_code declares Any?, so its payload is untyped and may be null.
     */
    @POST("ad/by_code")
    fun adByCode(@Body params: Map<String, Any?>): Observable<BaseResponse<Any?>>

    @POST("ad/view_config")
    fun getViewConfig(@Body params: Map<String, Any?>): Observable<BaseResponse<ViewConfig>>

    @POST("ad/look")
    fun lookAd(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    /**
     * AdCountdownConsumer calls this when its tick reaches the report time.
     */
    @POST("ad/look_reward")
    fun lookAdReward(@Body params: Map<String, Any?>): Observable<BaseResponse<LookAdReward>>

    @POST("ad/topon_config")
    fun getTopOnConfig(@Body params: Map<String, Any?>): Observable<BaseResponse<TopOnConfig>>
}
