/*
 * Declares the Retrofit calls for check-in, the VIP daily reward and exchanges. Each posts a map
 * body and emits the typed response in an Observable, which sends its request only when
 * subscribed.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ExchangeData
import com.net.httpworker.entity.VipAwardData
import com.net.httpworker.entity.checkin.CheckInTaskListResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ActivityService {
    @POST("activity/check_in_list")
    fun checkInTaskList(@Body params: Map<String, Any?>): Observable<BaseResponse<CheckInTaskListResponse>>

    /**
     * check_in emits the same response type as the list call.
     */
    @POST("activity/check_in")
    fun checkIn(@Body params: Map<String, Any?>): Observable<BaseResponse<CheckInTaskListResponse>>

    @POST("activity/vip_daily_reward")
    fun vipDailyReward(@Body params: Map<String, Any?>): Observable<BaseResponse<VipAwardData>>

    @POST("activity/exchange_list")
    fun exchangeList(@Body params: Map<String, Any?>): Observable<BaseResponse<ExchangeData>>

    @POST("activity/exchange")
    fun exchange(@Body params: Map<String, Any?>): Observable<BaseResponse<ExchangeData>>
}
