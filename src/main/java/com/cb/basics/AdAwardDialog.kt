package com.cb.basics

import android.content.Context
import android.view.View
import app.ui.ViewClickRouter
import dialog.CloseableDialog

/** Tells the user the coins a watched ad earned. */
class AdAwardDialog(context: Context, coins: Int) : CloseableDialog(
    context, context.getString(R.string.ads_award, coins), context.getString(R.string.ads_collect)
) {
    override fun actionListener(): View.OnClickListener = ViewClickRouter(this, 0)

    companion object {
        /** Collecting closes the dialog. */
        @JvmStatic
        fun onClick(dialog: AdAwardDialog, view: View) {
            dialog.dismiss()
        }
    }
}
