/*
 * Declares one suspending Retrofit call that posts a map body and returns the card anchor response
 * directly.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.response.CardAnchorResponse
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface CardService {
    @POST("card/anchors")
    suspend fun getCardAnchor(@Body params: Map<String, Any?>): BaseResponse<CardAnchorResponse>
}
