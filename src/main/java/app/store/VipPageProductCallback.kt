/*
 * Delivers the list and extra products from a response to the VIP page listener, with two nulls
 * when the request fails.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.cb.store.VipPresenter
import com.net.httpworker.entity.ProductData
import a3.BaseObserver

class VipPageProductCallback(listener: VipPresenter.PageListener?)
    : BaseObserver<ProductData?>(null) {
    /**
     * Typed as ProductListCallback, which VipPresenter.PageListener must extend for this line to
     * compile.
     */
    private val listener: ProductListCallback? = listener

    override fun onSuccess(respond: BaseResponse<ProductData?>?) {
        listener?.onProductList(respond?.data?.list, respond?.data?.extra_product)
    }

    override fun onFailure(e: Throwable?) {
        listener?.onProductList(null, null)
    }
}
