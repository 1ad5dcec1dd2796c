package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R

/** About the app. */
class AboutActivity : BaseActivity<Any?, Any?>() {

    override fun getLayoutResId(): Int = R.layout.activity_about

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_about)
        findViewById<View>(R.id.toolbar_back_layout)?.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
