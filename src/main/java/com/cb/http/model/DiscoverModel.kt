/*
 * Triggers a discover-page function by id. The id goes into the body as function_id, and the
 * DiscoverService request runs through the inherited request with the lifecycle given at
 * construction, which may be null.
 */
package com.cb.http.model

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.DiscoverService
import yd.CommParam

class DiscoverModel(val lifecycle: Lifecycle?):BaseModel() {
    val service by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(DiscoverService::class.java)
    }

    fun requestDiscoverFunction(functionId:Int,listener: BaseObserver<Any>){
        val param = CommParam().add(functionId,"function_id").body()
        val flow = service.discoverFunction(param)
        request(flow,lifecycle,listener)
    }

}
