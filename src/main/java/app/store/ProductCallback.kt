/*
 * Passes the list and extra products from a response straight to the listener, reports failure as
 * two nulls and caches nothing.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class ProductCallback(private val listener: ProductListCallback?) : BaseObserver<ProductData?>(null) {
    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
