package com.cb.discover.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ViewClickRouter
import com.cb.base.dialog.BaseCenterDialog
import com.cb.discover.R
import com.library.common.ext.gone

/** Why a match found nobody; OK leaves the match screen. */
class MatchResultDialog : BaseCenterDialog() {
    private var message: String? = null

    override fun parseBundle(bundle: Bundle?) {
        message = bundle?.getString("message")
    }

    override fun initData() {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_app_alert, container, false)

    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.tv_message).text = message
        rootView.findViewById<View>(R.id.tv_cancel).gone()
        rootView.findViewById<View>(R.id.tv_confirm).setOnClickListener(ViewClickRouter(this, 3))
    }

    companion object {
        @JvmStatic
        fun onClick(dialog: MatchResultDialog, view: View) {
            dialog.dismissDialog()
            dialog.activity?.finish()
        }
    }
}
