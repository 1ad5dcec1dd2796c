/*
 * Retrofit endpoints that fetch user data and anchor data and update the lock type. Each one posts
 * its parameter map as the request body and returns an Observable of BaseResponse.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.anchor.AnchorData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface UserService2 {
    @POST("user/data")
    fun getUserData(@Body params: Map<String, Any?>): Observable<BaseResponse<UserData>>

    @POST("user/lock_type")
    fun updateLockType(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("user/anchor_data")
    fun getAnchorData(@Body params: Map<String, Any?>): Observable<BaseResponse<AnchorData>>
}
