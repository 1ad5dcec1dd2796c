/*
 * Declares the Retrofit calls for product lists, VIP products, payment methods, extras and the VIP
 * page, each posting a map body and emitting an Observable.
 */
package b3

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import com.net.httpworker.entity.VipPageData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ProductService {
    /**
     * The request call returns an untyped body.
     */
    @POST("product/request")
    fun requestProducts(@Body params: Map<String, Any?>): Observable<BaseResponse<Any>>

    /**
     * These four calls declare ProductData? as the payload, so a successful response may still
     * carry no data.
     */
    @POST("product/list")
    fun getProducts(@Body params: Map<String, Any?>): Observable<BaseResponse<ProductData?>>

    @POST("product/vip")
    fun getVipProducts(@Body params: Map<String, Any?>): Observable<BaseResponse<ProductData?>>

    @POST("product/payments")
    fun getPayments(@Body params: Map<String, Any?>): Observable<BaseResponse<ProductData?>>

    @POST("product/extra")
    fun getExtraProducts(@Body params: Map<String, Any?>): Observable<BaseResponse<ProductData?>>

    @POST("product/vip_page")
    fun getVipPageData(@Body params: Map<String, Any?>): Observable<BaseResponse<VipPageData>>
}
