/*
 * Declares the Retrofit calls for call records, anchor profiles, invites, prices and page-location
 * reports. The first three suspend and return the response itself; the last two emit it in an
 * Observable.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.entity.CallPriceData
import com.net.httpworker.response.AnchorProfileForCall
import com.net.httpworker.response.CallRecordResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface CallService {
    /**
     * A suspend call returns the response directly and throws on a failed request instead of
     * emitting an error.
     */
    @POST("call/records")
    suspend fun getCallRecord(@Body params: Map<String, Any?>): BaseResponse<CallRecordResponse>

    @POST("call/anchor_profile")
    suspend fun getAnchorProfile(@Body params: Map<String, Any?>): BaseResponse<AnchorProfileForCall>

    @POST("call/invite")
    suspend fun inviteCall(@Body params: Map<String, Any?>): BaseResponse<CallBaseInfo>

    @POST("call/price")
    fun getCallPrice(@Body params: Map<String, Any?>): Observable<BaseResponse<CallPriceData>>

    /**
     * Its result is untyped, so only the response envelope carries meaning.
     */
    @POST("call/page_location")
    fun reportPageLocation(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
}
