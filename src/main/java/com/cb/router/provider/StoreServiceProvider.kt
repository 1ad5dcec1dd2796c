package com.cb.router.provider

import app.store.StoreDataManager
import callback.ProductListCallback
import com.cb.pay.PayClient
import com.net.httpworker.entity.Product

/** The store for other modules, backed by StoreDataManager's caches. */
object StoreServiceProvider {

    /**
     * The first-charge product, while one is offered; asks for the offer while none is cached,
     * telling [listener] when it arrives, and for the payment methods with it.
     */
    @JvmStatic
    fun getFirstChargeProduct(listener: ProductListCallback? = null): Product? {
        val products = StoreDataManager.cachedExtraProducts
        if (products == null) StoreDataManager.loadExtraProducts(listener)
        if (StoreDataManager.cachedPayments == null) StoreDataManager.loadPayments()
        return products?.firstOrNull()
    }

    @JvmStatic
    fun isInPayment(): Boolean = PayClient.instance.inPayment

    /** Drops the cached store data; the next read loads it again. */
    @JvmStatic
    fun delete() {
        StoreDataManager.cachedProducts = null
        StoreDataManager.cachedExtraProducts = null
        StoreDataManager.cachedPayments = null
        StoreDataManager.countDown = null
    }
}
