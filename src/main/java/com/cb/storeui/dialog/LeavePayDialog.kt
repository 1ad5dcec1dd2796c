package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import app.ui.ChatClickRouter
import com.cb.storeui.R
import dialog.CloseableDialog

/** Asks before leaving a payment. */
class LeavePayDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_leave_pay), context.getString(R.string.store_leave)
) {
    override fun actionListener(): View.OnClickListener = ChatClickRouter(this, 11)

    companion object {
        @JvmStatic
        fun handleClick(dialog: LeavePayDialog, view: View) {
            dialog.ownerActivity?.finish()
            dialog.dismiss()
        }

        @JvmStatic
        fun onClick(dialog: LeavePayDialog, view: View) = handleClick(dialog, view)
    }
}
