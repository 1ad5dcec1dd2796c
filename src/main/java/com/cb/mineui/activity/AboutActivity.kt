/*
 * Shows the about screen from activity_about under its own title; it loads no data, so initData is
 * left empty.
 */
package com.cb.mineui.activity

import android.os.Bundle
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R

/** About the app. */
class AboutActivity : BaseActivity<Any?, Any?>() {

    override fun getLayoutResId(): Int = R.layout.activity_about

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_about)
    }

    override fun initData() {
    }
}
