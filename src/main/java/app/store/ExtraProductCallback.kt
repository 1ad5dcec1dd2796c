/*
 * Records the extra products of each successful response in StoreDataManager before calling the
 * optional listener.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

/** The extra (first-charge) products reach StoreDataManager's cache, then [listener]. */
class ExtraProductCallback(private val listener: ProductListCallback? = null) : BaseObserver<ProductData?>(null) {

    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        // Set to null when the response has no data; onFailure leaves the earlier cache untouched.
        StoreDataManager.cachedExtraProducts = respond?.data?.extra_product
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
