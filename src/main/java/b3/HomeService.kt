/*
 * Declares the Retrofit calls for the home screen: constellation users, the index, anchors,
 * countries and rankings, each posting a map body.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.RankData
import com.net.httpworker.response.feed.Feed
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface HomeService {
    @POST("home/constellation_users")
    fun constellationUsers(@Body params: Map<String, Any?>): Observable<BaseResponse<ConstellationUserList>>

    /**
     * The index returns an untyped body, unlike the other four calls.
     */
    @POST("home/index")
    fun getHome(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    /**
     * Anchors, countries and rank each wrap a List directly inside the response.
     */
    @POST("home/anchors")
    fun anchorList(@Body params: Map<String, Any?>): Observable<BaseResponse<List<Feed>>>

    @POST("home/countries")
    fun countryList(@Body params: Map<String, Any?>): Observable<BaseResponse<List<CountryBean>>>

    @POST("home/rank")
    fun rankList(@Body params: Map<String, Any?>): Observable<BaseResponse<List<RankData>>>
}
