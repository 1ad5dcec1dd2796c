/*
 * Holds the store's shared caches and refills them from the product service. The load methods fire
 * requests whose callbacks write the caches: loadVipProducts fills cachedProducts and countDown,
 * loadExtraProducts fills cachedExtraProducts and loadPayments fills cachedPayments. A successful
 * payment posts RefreshEvent 9001, and on that event all four loads run again.
 */
package app.store

import callback.ProductListCallback
import com.cb.http.repository.ProductRepo
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import yd.CommParam
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import d3.BaseRepository2

object StoreDataManager {
    /**
     * Runs on first access to the object, so refresh events are received only after something has
     * touched StoreDataManager.
     */
    init { EventBus.getDefault().register(this) }

    var cachedProducts: List<Product>? = null
    var cachedPayments: List<Payment>? = null
    var countDown: Long? = null
    var cachedExtraProducts: List<Product>? = null

    fun loadProducts() {
        ProductRepo.getProductService().getProducts(CommParam().getCommParams())
                .compose(BaseRepository2.bindActivity(null))
                .subscribe(NullProductCallback())
    }

    fun loadVipProducts() {
        ProductRepo.getProductService().getVipProducts(CommParam().getCommParams())
                .compose(BaseRepository2.bindActivity(null))
                .subscribe(ProductCountDownCallback(null))
    }

    fun loadPayments() {
        ProductRepo.getProductService().getPayments(CommParam().getCommParams())
                .compose(BaseRepository2.bindActivity(null))
                .subscribe(PaymentCallback(null))
    }

    fun loadExtraProducts(listener: ProductListCallback? = null) {
        ProductRepo.getProductService().getExtraProducts(CommParam().getCommParams())
                .compose(BaseRepository2.bindActivity(null))
                .subscribe(ExtraProductCallback(listener))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: RefreshEvent) {
        // 9001 is posted after a successful payment
        if (event.code == 9001) {
            // Cleared first so that readers see no stale products while the new VIP list loads; if
            // that request fails, the cache stays null.
            cachedProducts = null
            loadVipProducts()
            loadProducts()
            loadExtraProducts()
            loadPayments()
        }
    }
}
