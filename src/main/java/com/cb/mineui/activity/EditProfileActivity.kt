/*
 * Shows the signed-in account's nickname and avatar and lets the user save a new nickname.
 * initView binds the text field and gives the Save button an IndexedClickListener with index 8.
 * initData then fills the field and avatar from AccountManager. onEditProfileClick sends the
 * trimmed name through UserRepo. On success it logs the account in again with the new name and
 * closes the screen.
 */
package com.cb.mineui.activity

import a3.BaseObserver
import account.AccountManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import callbacks.IndexedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import image.ImageLoader

/** The user's profile: avatar and nickname; Save sends the new nickname to the server. */
@Route(path = "/ugc/profile/activity")
class EditProfileActivity : BaseActivity<Any?, Any?>() {

    private lateinit var nickname: EditText

    override fun getLayoutResId(): Int = R.layout.activity_edit_profile

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_edit)
        // The !! makes a layout without et_nickname fail here, at start, rather than later when
        // Save is pressed.
        nickname = findViewById<EditText>(R.id.et_nickname)!!
        findViewById<View>(R.id.btn_save)?.setOnClickListener(IndexedClickListener(this, 8))
    }

    override fun initData() {
        val account = AccountManager.getInstance()
        nickname.setText(account.getNickname())
        ImageLoader.display(this, account.getAvatar(), findViewById<ImageView>(R.id.iv_avatar), R.drawable.img_round_default_avatar)
    }

    companion object {
        /** Save: the nickname goes to the server, and on success to the account too. */
        @JvmStatic
        fun onEditProfileClick(activity: EditProfileActivity, view: View) {
            // Trimming comes first, so a name made only of spaces counts as empty and nothing is
            // sent.
            val name = activity.nickname.text.toString().trim()
            if (name.isEmpty()) return
            UserRepo.updateProfileField(activity, 1, name, object : BaseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    val account = AccountManager.getInstance()
                    // The account is logged in again with its own id, token and avatar and only
                    // the nickname replaced. The name stored is the one sent, not one read back
                    // from the response.
                    account.login(account.getUserId(), account.getToken(), name, account.getAvatar())
                    // The screen closes only in onSuccess; any other outcome leaves it open with
                    // the typed name still in the field.
                    activity.finish()
                }
            })
        }
    }
}
