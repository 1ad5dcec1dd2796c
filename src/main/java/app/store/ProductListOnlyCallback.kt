/*
 * Forwards only the product list, always passing null for extra products, and passes two nulls
 * when the request fails.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class ProductListOnlyCallback(private val listener: ProductListCallback?) : BaseObserver<ProductData?>(null) {
    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        listener?.onProductList(respond?.data?.list, null)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
