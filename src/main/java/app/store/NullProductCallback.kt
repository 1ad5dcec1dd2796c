/*
 * Subscriber used by StoreDataManager.loadProducts; its listener is fixed to null, so neither
 * handler reaches a callback and nothing is cached.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class NullProductCallback : BaseObserver<ProductData?>(null) {
    private val listener: ProductListCallback? = null

    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
