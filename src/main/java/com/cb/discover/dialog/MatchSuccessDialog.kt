package com.cb.discover.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ChatClickRouter
import com.applovin.impl.a.a.b.a.d_2
import com.cb.discover.MatchActivity
import com.cb.discover.R
import com.cb.router.provider.CallingServiceProvider
import com.cb.base.dialog.BaseCenterDialog

/** The anchor a match found: call her, or skip to the next one. */
class MatchSuccessDialog : BaseCenterDialog() {
    private var anchorId: String? = null
    private var message: String? = null

    override fun parseBundle(bundle: Bundle?) {
        anchorId = bundle?.getString("anchor_id")
        message = bundle?.getString("message")
    }

    override fun initData() {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_app_alert, container, false)

    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.tv_message).text = message
        rootView.findViewById<TextView>(R.id.tv_confirm).apply {
            setText(R.string.match_call)
            setOnClickListener(ChatClickRouter(this@MatchSuccessDialog, 5))
        }
        rootView.findViewById<TextView>(R.id.tv_cancel).apply {
            setText(R.string.match_next)
            setOnClickListener(d_2(this@MatchSuccessDialog, 4))
        }
    }

    companion object {
        /** Calls the matched anchor. */
        @JvmStatic
        fun onClick(dialog: MatchSuccessDialog, view: View) {
            dialog.dismissDialog()
            CallingServiceProvider.call("match_success", dialog.anchorId)
        }

        /** Skips to the next anchor. */
        @JvmStatic
        fun handleClick(dialog: MatchSuccessDialog, view: View) {
            dialog.dismissDialog()
            (dialog.activity as? MatchActivity)?.presenter?.searchAnchor()
        }
    }
}
