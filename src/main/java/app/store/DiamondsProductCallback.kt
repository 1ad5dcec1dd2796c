/*
 * Forwards a product response to a diamonds-store listener as the list and extra products, with
 * two nulls on failure.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.cb.store.DiamondsPresenter
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class DiamondsProductCallback(listener: DiamondsPresenter.Listener?) : BaseObserver<ProductData?>(null) {
    /**
     * Stored as ProductListCallback, which DiamondsPresenter.Listener must extend for this
     * assignment to compile.
     */
    private val listener: ProductListCallback? = listener

    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
