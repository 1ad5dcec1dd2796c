/*
 * Settings screen with three rows: language, phone binding and log out. All three share one
 * IndexedClickListener index, 10. onSettingClick tells them apart by view id and opens
 * LanguageActivity or PhoneBindingActivity, or shows AccountDialog.
 */
package com.cb.mineui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import callbacks.IndexedClickListener
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R
import com.cb.mineui.dialog.AccountDialog

/** Settings: the app's language, phone binding and logging out. */
class SettingActivity : BaseActivity<Any?, Any?>() {

    override fun getLayoutResId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_settings)
        // A row missing from the layout is skipped by the safe call instead of failing.
        for (id in intArrayOf(R.id.tv_setting_language, R.id.tv_setting_phone, R.id.tv_setting_logout)) {
            findViewById<View>(id)?.setOnClickListener(IndexedClickListener(this, 10))
        }
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun onSettingClick(activity: SettingActivity, view: View) {
            // Any view id other than the three rows falls through and does nothing.
            when (view.id) {
                R.id.tv_setting_language -> activity.startActivity(Intent(activity, LanguageActivity::class.java))
                R.id.tv_setting_phone -> activity.startActivity(Intent(activity, PhoneBindingActivity::class.java))
                R.id.tv_setting_logout -> AccountDialog().doShow(activity)
            }
        }
    }
}
