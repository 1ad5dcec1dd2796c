/*
 * Builds account requests: a lazily created AccountService from the shared ServiceFactory
 * singleton turns a CommParam body into a request, which the inherited request call runs with the
 * optional lifecycle and the caller's observer.
 */
package com.cb.http.model

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.AccountService
import com.net.httpworker.entity.account.BindPhoneStatus
import yd.CommParam

class AccountModel(var lifecycle: Lifecycle? = null):BaseModel() {

    val service:AccountService by lazy {
        if(ServiceFactory.instance==null){
            ServiceFactory.instance= ServiceFactory()
        }
        ServiceFactory.instance!!.create(AccountService::class.java)
    }

    /**
     * 获取手机绑定状态
     * */
    fun requestBindPhoneStatus(listener: BaseObserver<BindPhoneStatus>){
        val param = CommParam().body()
        val flow = service.bindPhoneStatus(param)
        request(flow,lifecycle,listener)
    }
}
