/*
 * Loads the private-chat media list for anchors. Page and resource type go into a CommParam body,
 * and AnchorService, built lazily from the ServiceFactory singleton, turns it into a request. The
 * inherited request then runs it with the optional lifecycle.
 */
package com.cb.http.model

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.AnchorService
import com.net.httpworker.entity.anchor.PrivateMediaAnchorResponse
import yd.CommParam

class AnchorModel(var lifecycle: Lifecycle? = null) : BaseModel() {

    private val service: AnchorService by lazy {
        if(ServiceFactory.instance==null){
            ServiceFactory.instance= ServiceFactory()
        }
        ServiceFactory.instance!!.create(AnchorService::class.java)
    }

    private fun getAnchorService():AnchorService = service

    //获取可用私聊媒资列表
    fun requestPrivateMediaAnchor(page: Int, resourceType: Int, observer: BaseObserver<PrivateMediaAnchorResponse>? =null
    ){
        val param = CommParam()
            .add(page,"page")
            .add(resourceType,"resource_type")
            .body()
        val flow = getAnchorService().privateMediaAnchor(param)
        request(flow,lifecycle,observer)
    }

}
