/*
 * A confirm dialog tied to the payment Activity it was built with. Confirming finishes that
 * Activity and then dismisses the dialog. onClick and handleClick have the same effect.
 */
package com.cb.storeui.dialog

import android.app.Activity
import android.view.View
import app.ui.ChatClickRouter
import com.cb.storeui.R
import dialog.CloseableDialog

/** Asks before leaving the payment [page]. */
class LeavePayDialog(private val page: Activity) : CloseableDialog(
    page, page.getString(R.string.store_leave_pay), page.getString(R.string.store_leave)
) {
    override fun actionListener(): View.OnClickListener = ChatClickRouter(this, 11)

    companion object {
        @JvmStatic
        fun handleClick(dialog: LeavePayDialog, view: View) {
            // The page is finished first and the dialog dismissed second, both in the same click.
            dialog.page.finish()
            dialog.dismiss()
        }

        @JvmStatic
        fun onClick(dialog: LeavePayDialog, view: View) = handleClick(dialog, view)
    }
}
