/*
 * Requests the constellation user list. A CommParam body with no added fields goes to HomeService,
 * created on first use from the ServiceFactory singleton. The resulting request is passed, with
 * the lifecycle and the observer (which defaults to null), to the inherited request.
 */
package com.cb.http.model

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.HomeService
import com.net.httpworker.entity.ConstellationUserList
import yd.CommParam

class HomeModel(var lifecycle: Lifecycle? = null) : BaseModel() {

    private val service by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(HomeService::class.java)
    }

    /**
     * 星座用户列表
     * */
    fun requestConstellationUsers(observer: BaseObserver<ConstellationUserList>? = null) {
        val param = CommParam().body()
        request(service.constellationUsers(param), lifecycle, observer)
    }


}
