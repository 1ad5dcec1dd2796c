/*
 * An alert that shows why a match failed, with only a confirm button. Confirming dismisses it and
 * finishes the host activity.
 */
package com.cb.discover.dialog

import android.view.View
import app.ui.ViewClickRouter
import com.cb.basics.AppAlertDialog
import com.cb.discover.R
import com.library.common.ext.gone

/** Why a match found nobody; OK leaves the match screen. */
class MatchResultDialog : AppAlertDialog() {
    override fun initView(rootView: View) {
        super.initView(rootView)
        // The cancel button is hidden, so the dialog offers only confirm.
        rootView.findViewById<View>(R.id.tv_cancel)!!.gone()
        rootView.findViewById<View>(R.id.tv_confirm)!!.setOnClickListener(ViewClickRouter(this, 3))
    }

    companion object {
        @JvmStatic
        fun onClick(dialog: MatchResultDialog, view: View) {
            dialog.dismissDialog()
            // With no host activity, nothing is finished.
            dialog.activity?.finish()
        }
    }
}
