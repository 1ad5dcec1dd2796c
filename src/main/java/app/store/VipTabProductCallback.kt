/*
 * Sends the product list and extra products of a response to the VIP tab listener; a failure
 * yields two nulls.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.cb.store.VipPresenter
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class VipTabProductCallback(listener: VipPresenter.TabListener?) : BaseObserver<ProductData?>(null) {
    /**
     * Held as the ProductListCallback supertype that VipPresenter.TabListener must have for this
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
