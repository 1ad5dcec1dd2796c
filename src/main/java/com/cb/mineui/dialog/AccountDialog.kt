/*
 * Bottom option dialog with one option, log out. doShow wires that option to logout() and shows
 * the dialog. On success, logout() clears the stored account, stops the socket service, logs out
 * of IM and opens the login route.
 */
package com.cb.mineui.dialog

import a3.BaseObserver
import account.AccountManager
import android.content.Context
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.BottomOptionDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.cb.router.provider.SocketServiceProivder
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService

/**
 * The account's options: logging out ends the session, the presence socket and the IM login, and
 * opens the login screen.
 */
class AccountDialog : BottomOptionDialog() {

    fun doShow(context: Context?) {
        // Without a context, nothing is wired or shown.
        context ?: return
        setClick { logout() }
        showDialog(context, bundleOf("options" to arrayOf(context.getString(R.string.log_out))))
    }

    private fun logout() {
        UserRepo.requestLogout(activity, object : BaseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                // Logging in with all nulls clears the stored id, token, nickname and avatar.
                AccountManager.getInstance().login(null, null, null, null)
                SocketServiceProivder.stop()
                (IMCore.getService(UserService::class.java) as UserService).logout()
                ARouter.getInstance().build("/login/activity").navigation()
            }
        })
        // The dialog closes right after the request is sent, before any answer. activity is read
        // above this line, while the dialog is still attached.
        dismissDialog()
    }
}
