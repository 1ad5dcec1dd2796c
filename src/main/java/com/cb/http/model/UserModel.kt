/*
 * Fetches the current user's data through a lazily made user service and hands it to a callback.
 * The request is bound to the optional lifecycle.
 */
package com.cb.http.model

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.UserService2
import com.cb.http.BaseResponse
import com.net.httpworker.entity.UserData
import yd.CommParam

class UserModel(var lifecycle: Lifecycle? = null) : BaseModel() {

    private val service by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(UserService2::class.java)
    }

    fun fetchUserInfo(callback: UserInfoCallback) {
        request(service.getUserData(CommParam().body()), lifecycle, object : BaseObserver<UserData>(null) {
            override fun onSuccess(response: BaseResponse<UserData>?) {
                // Only success is reported; the callback gets the data, or null when the response
                // is null.
                callback.onSuccess(response?.data)
            }
        })
    }

    interface UserInfoCallback {
        fun onSuccess(data: Any?)
    }
}
