/*
 * Requests ad configuration and reports reward-ad codes through one lazily created AdService. Each
 * call builds a CommParam body, asks the service for a request and passes it, with the lifecycle
 * and observer, to the inherited request.
 */
package com.cb.http.model

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.AdService
import com.net.httpworker.response.ad.LookAdConfig
import yd.CommParam

class AdModel(val lifecycle: Lifecycle?=null): BaseModel(){

    private val service:AdService by lazy {
        if(ServiceFactory.instance==null){
            ServiceFactory.instance= ServiceFactory()
        }
        ServiceFactory.instance!!.create(AdService::class.java)
    }

    private fun getAdService():AdService = service

    /**
     * Public view of the same lazy instance used internally, so outside callers and this class
     * share one AdService.
     */
    val mAdService: AdService get() = service

    /**
     * 广告配置
     * */
    fun requestAdConfig(observer: BaseObserver<LookAdConfig>? =null){
        val param = CommParam().body()
        val flow = getAdService().adConfig(param)
        request(flow,lifecycle,observer)
    }


    /**
     * 上报激励广告Code
     * */
    fun requestAdByCode(code:String,observer: BaseObserver<Any?>){
        val param = CommParam().add(code,"code").body()
        val flow = getAdService().adByCode(param)
        request(flow,lifecycle,observer)
    }
}
