/*
 * Signs in as a visitor with one tap. login() posts the common parameters to the visitor-login
 * service and stores the returned id, token, nickname and avatar in AccountManager. It then opens
 * the main route as a fresh task and finishes this screen.
 */
package com.cb.mineui.activity

import a3.BaseObserver
import account.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.net.httpworker.entity.account.LoginData
import d3.BaseRepository2
import yd.CommParam

/** Logging in as a visitor: the server's session becomes the account, then the main screen opens. */
@Route(path = "/login/activity")
class LoginActivity : BaseActivity<Any?, Any?>() {

    override fun getLayoutResId(): Int = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.log_in)
        findViewById<View>(R.id.btn_login)?.setOnClickListener { login() }
    }

    override fun initData() {
    }

    private fun login() {
        UserRepo.loginService.visitorLogin(CommParam().body())
            .compose(BaseRepository2.bindActivity(this))
            .subscribe(object : BaseObserver<LoginData>() {
                override fun onSuccess(response: BaseResponse<LoginData>?) {
                    // A success that carries no data returns here, so nothing is stored and the
                    // user stays on this screen.
                    val data = response?.data ?: return
                    // The numeric id is stored as its string form.
                    AccountManager.getInstance().login(data.id.toString(), data.token, data.nickname, data.avatar)
                    // CLEAR_TASK only works together with NEW_TASK; the pair empties the task
                    // before the main screen starts, so Back from it cannot come here.
                    ARouter.getInstance().build("/main/activity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                    finish()
                }
            })
    }
}
