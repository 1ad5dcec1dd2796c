/*
 * Shows the phone number bound to the account and binds a new one. initData asks AccountModel for
 * the bind status and writes its number into tv_phone. onPhoneBindingClick posts the typed number
 * to the profile service through CommParam. On success it calls initData again, so the shown
 * number is the one the server now reports. handleClick and onClick forward to onPhoneBindingClick
 * unchanged.
 */
package com.cb.mineui.activity

import a3.BaseObserver
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import callbacks.IndexedClickListener
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.model.AccountModel
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.net.httpworker.entity.account.BindPhoneStatus
import d3.BaseRepository2
import yd.CommParam

/** The phone number bound to the account, and binding a new one. */
class PhoneBindingActivity : BaseActivity<Any?, Any?>() {

    private lateinit var phone: EditText

    override fun getLayoutResId(): Int = R.layout.activity_phone_binding

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.bind_phone)
        // The !! makes a layout without et_phone fail at start rather than on the first tap.
        phone = findViewById<EditText>(R.id.et_phone)!!
        findViewById<View>(R.id.btn_bind)?.setOnClickListener(IndexedClickListener(this, 9))
    }

    override fun initData() {
        AccountModel(lifecycle).requestBindPhoneStatus(object : BaseObserver<BindPhoneStatus>() {
            override fun onSuccess(response: BaseResponse<BindPhoneStatus>?) {
                // A missing response, data or phone shows an empty text rather than the word null.
                findViewById<TextView>(R.id.tv_phone)?.text = response?.data?.phone.orEmpty()
            }
        })
    }

    companion object {
        /** Bind: sends the number typed, then shows the bound number again. */
        @JvmStatic
        fun onPhoneBindingClick(activity: PhoneBindingActivity, view: View) {
            val number = activity.phone.text.toString().trim()
            // Trimmed first, so input made only of spaces sends nothing.
            if (number.isEmpty()) return
            UserRepo.profileService.updateProfile(CommParam().add(number, "phone").body())
                .compose(BaseRepository2.bindActivity(activity))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(response: BaseResponse<Any>?) {
                        // Reloading replaces the shown number with the server's value; the input
                        // field keeps what was typed.
                        activity.initData()
                    }
                })
        }

        /**
         * Both aliases forward to onPhoneBindingClick, so each runs the same empty check and
         * request.
         */
        @JvmStatic
        fun handleClick(activity: PhoneBindingActivity, view: View) = onPhoneBindingClick(activity, view)

        @JvmStatic
        fun onClick(activity: PhoneBindingActivity, view: View) = onPhoneBindingClick(activity, view)
    }
}
