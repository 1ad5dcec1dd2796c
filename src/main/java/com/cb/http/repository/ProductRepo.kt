/*
 * Fires a product request with an empty CommParam body through the lazily created ProductService
 * and drops its outcome in empty callbacks.
 */
package com.cb.http.repository

import a3.BaseObserver
import a3.ServiceFactory
import b3.ProductService
import com.cb.http.BaseResponse
import d3.BaseRepository2
import yd.CommParam

object ProductRepo: BaseRepository2() {
    /**
     * The getter gets its own JVM name so it does not clash with getProductService below, which
     * returns this same instance.
     */
    @get:JvmName("productServiceLazy") private val productService: ProductService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(ProductService::class.java)
    }
    fun getProductService() = productService

    fun requestProducts(){
        // The result is ignored.
        getProductService().requestProducts(CommParam().body()).compose(bindActivity(null)).subscribe(object : BaseObserver<Any>(null) {
            override fun onError(e: Throwable?) {

            }
            override fun onSuccess(response: BaseResponse<Any>?) {

            }
        })
    }
}
