/*
 * Hands the list and extra products from a product response to a ProductListCallback, or two nulls
 * when the request fails; nothing is cached.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class CardsProductCallback(listener: ProductListCallback?) : BaseObserver<ProductData?>(null) {
    private val listener: ProductListCallback? = listener

    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
