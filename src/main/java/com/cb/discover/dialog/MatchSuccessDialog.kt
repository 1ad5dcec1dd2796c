/*
 * An alert for a found anchor. onClick dismisses it and starts a call to the id in its "anchor_id"
 * argument. handleClick dismisses it and asks the host MatchActivity's presenter for another
 * anchor.
 */
package com.cb.discover.dialog

import android.view.View
import app.ui.ChatClickRouter
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.basics.AppAlertDialog
import com.cb.discover.MatchActivity
import com.cb.discover.R
import com.cb.router.provider.CallingServiceProvider

/** The anchor a match found ("anchor_id"): call her, or go on to the next one. */
class MatchSuccessDialog : AppAlertDialog() {
    override fun initView(rootView: View) {
        super.initView(rootView)
        rootView.findViewById<View>(R.id.tv_confirm)!!.setOnClickListener(ChatClickRouter(this, 5))
        rootView.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(SharedClickListener(this, 4))
    }

    companion object {
        @JvmStatic
        fun onClick(dialog: MatchSuccessDialog, view: View) {
            dialog.dismissDialog()
            // Without an argument bundle, the call gets a null id.
            CallingServiceProvider.call("match_success", dialog.arguments?.getString("anchor_id"))
        }

        @JvmStatic
        fun handleClick(dialog: MatchSuccessDialog, view: View) {
            dialog.dismissDialog()
            (dialog.activity as? MatchActivity)?.presenter?.searchAnchor()
        }
    }
}
