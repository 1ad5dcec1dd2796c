package app.store

import com.cb.http.repository.ProductRepo
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import common.CommParam
import common.EventSubscribe
import event.RefreshEvent
import org.greenrobot.eventbus.ThreadMode
import scheduler.BaseRepository

object StoreDataManager {
    /**
     * These fields are written by the response callbacks. Null means not loaded yet, or cleared
     * after a payment.
     */
    var cachedProducts: List<Product>? = null
    var cachedPayments: List<Payment>? = null
    var countDown: Long? = null

    fun loadProducts() {
        ProductRepo.getProductService().getProducts(CommParam().getCommParams())
                .compose(BaseRepository.transformer(null))
                .subscribe(NullProductCallback())
    }

    fun loadVipProducts() {
        ProductRepo.getProductService().getVipProducts(CommParam().getCommParams())
                .compose(BaseRepository.transformer(null))
                .subscribe(ProductCountDownCallback(null))
    }

    fun loadPayments() {
        ProductRepo.getProductService().getPayments(CommParam().getCommParams())
                .compose(BaseRepository.transformer(null))
                .subscribe(PaymentCallback(null))
    }

    fun loadExtraProducts() {
        ProductRepo.getProductService().getExtraProducts(CommParam().getCommParams())
                .compose(BaseRepository.transformer(null))
                .subscribe(ExtraProductCallback())
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: RefreshEvent) {
        // 9001 is posted after a successful payment
        if (event.code == 9001) {
            // Products are cleared so stale prices are not read during the reload. cachedPayments
            // and countDown keep their old values until new responses arrive.
            cachedProducts = null
            // Only loadVipProducts refills cachedProducts, through ProductCountDownCallback.
            loadVipProducts()
            loadProducts()
            loadExtraProducts()
            loadPayments()
        }
    }
}
