package com.cb.mine

import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.model.UserModel
import com.net.httpworker.entity.UserData

/** The Mine tab's user: null (the cached account values) until the server's data, asked for on start, arrives. */
class MinePresenter : BaseNoUIPresenter() {

    val userLiveData = MutableLiveData<UserData?>(null)

    override fun start() {
        UserModel(lifecycle).fetchUserInfo(object : UserModel.UserInfoCallback {
            override fun onSuccess(data: Any?) {
                (data as? UserData)?.let { userLiveData.value = it }
            }
        })
    }

    override fun onDetach() {
    }
}
