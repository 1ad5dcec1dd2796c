/*
 * Sends a call-price request carrying the anchor id through the lazily created CallService, binds
 * the stream to the given lifecycle with LifecycleTransformer and passes the result to the
 * caller's observer.
 */
package com.cb.http.repository

import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.CallService
import com.net.httpworker.entity.CallPriceData
import d3.BaseRepository2
import d3.LifecycleTransformer
import yd.CommParam

object CallRepo : BaseRepository2() {
    /**
     * Created on first use; a ServiceFactory is made and stored in ServiceFactory.instance only if
     * none exists yet.
     */
    private val callService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(CallService::class.java)
    }

    fun fetchCallPrice(anchorId: Int, lifecycle: Lifecycle?, observer: BaseObserver<CallPriceData>) {
        val params = CommParam();
        params.put(anchorId, "anchor_id")
        callService.getCallPrice(params.body()).compose(LifecycleTransformer(lifecycle)).subscribe(observer)
    }
}
