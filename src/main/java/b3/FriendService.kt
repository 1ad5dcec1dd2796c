/*
 * Declares two Retrofit calls, friend info and removal from the block list, both with untyped
 * results.
 */
package b3

import com.cb.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface FriendService {
    @POST("friend/info")
    fun getFriendInfo(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("friend/remove_black")
    fun removeBlackList(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
}
