/*
 * Submits verification codes through CommonService. Both services are created lazily from the
 * ServiceFactory singleton, and the code is sent without a lifecycle or an observer.
 */
package com.cb.http.model

import a3.BaseModel
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.CommonService
import b3.ConfigService
import yd.CommParam

class CommonModel(var lifecycle: Lifecycle? = null) : BaseModel() {

    /**
     * The JVM name keeps the generated getter of this delegated property from clashing with
     * getCommonService() below.
     */
    @get:JvmName("commonServiceLazy") private val commonService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(CommonService::class.java)
    }

    private val configService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(ConfigService::class.java)
    }

    fun getCommonService() = commonService

    /**
     * 提交验证码
     * */
    fun submitCode(code:String){
        val param = CommParam().add(code,"code").body()
        // Passes null first and the request second, a different overload from the one the other
        // models call.
        request(null,getCommonService().submitCode(param))
    }
}
