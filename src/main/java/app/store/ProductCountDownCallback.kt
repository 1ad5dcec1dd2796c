/*
 * Stores the product list and countdown in StoreDataManager, then forwards the list and extra
 * products to the listener; StoreDataManager.loadVipProducts subscribes it with no listener.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class ProductCountDownCallback(private val listener: ProductListCallback?) : BaseObserver<ProductData?>(null) {
    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        // Both fields take null when the response lacks data, and a failure changes neither.
        StoreDataManager.cachedProducts = respond?.data?.list
        StoreDataManager.countDown = respond?.data?.count_down
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
