package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class ExtraProductCallback : BaseObserver<ProductData?>(null) {
    /**
     * The listener is always null; the extra (first-charge) products reach StoreDataManager's cache.
     */
    private val listener: ProductListCallback? = null

    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        StoreDataManager.cachedExtraProducts = respond?.data?.extra_product
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
