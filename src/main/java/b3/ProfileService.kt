/*
 * Declares the Retrofit calls for profile updates, logout, the FCM token and the favourite
 * language, each posting a map body.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.FavLanguage
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ProfileService {
    @POST("profile/update")
    fun updateProfile(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("profile/logout")
    fun logout(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    @POST("profile/fcm_token")
    fun uploadFcmToken(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    /**
     * Only the fetch of the favourite language returns a typed result; the setter and the other
     * calls return untyped bodies.
     */
    @POST("profile/fav_language")
    fun getFavLanguage(@Body params: Map<String, Any?>): Observable<BaseResponse<FavLanguage>>

    @POST("profile/set_fav_language")
    fun setFavLanguage(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>
}
