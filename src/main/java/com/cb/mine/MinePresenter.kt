package com.cb.mine

import account.AccountManager
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.model.UserModel
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.UserData

/**
 * The Mine tab's user: null (the cached account values) until the server's data, asked for on start, arrives;
 * its share link, login type and customer-service account are kept for the tab's rows.
 */
class MinePresenter : BaseNoUIPresenter() {

    val userLiveData = MutableLiveData<UserData?>(null)

    override fun start() {
        UserModel(lifecycle).fetchUserInfo(object : UserModel.UserInfoCallback {
            override fun onSuccess(data: Any?) {
                (data as? UserData)?.let {
                    AccountManager.getInstance().prefs.edit().putString("user_share_link", it.share_link).putInt("login_type", it.login_type).apply()
                    ConfigCenter.instance.customerServiceId = it.customer_service_id
                    userLiveData.value = it
                }
            }
        })
    }

    override fun onDetach() {
    }
}
