/*
 * A centre dialog that reads the count and text from its arguments in parseBundle, fills the two
 * text views in initView, and closes when confirm is tapped.
 */
package com.cb.basics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog

/**
 * Tells the user the coins of a reward: "award_count" and "award_desc" of its bundle.
 */
open class AwardDialog : BaseCenterDialog() {

    /**
     * Left open to subclasses, which see the values parseBundle set.
     */
    protected var count: String? = null
    protected var desc: String? = null

    override fun parseBundle(bundle: Bundle?) {
        count = bundle?.getString("award_count")
        desc = bundle?.getString("award_desc")
    }

    override fun initData() {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_award, container, false)

    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.tv_award_count)?.text = getString(R.string.award_count, count)
        rootView.findViewById<TextView>(R.id.tv_award_desc)?.text = desc
        // Confirm closes through dismissDialog, which allows state loss.
        rootView.findViewById<View>(R.id.tv_confirm)?.setOnClickListener { dismissDialog() }
    }
}
