/*
 * A closeable dialog whose action opens a coin charge dialog from the clicked view's context and
 * then closes itself; the click is routed through ViewClickRouter.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import app.ui.ViewClickRouter
import com.cb.storeui.R
import dialog.CloseableDialog

/** Tells the user the balance is too low for what they asked. */
class InsufficientBalanceDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_insufficient_balance), context.getString(R.string.store_recharge)
) {
    override fun actionListener(): View.OnClickListener = ViewClickRouter(this, 8)

    companion object {
        @JvmStatic
        fun onClick(dialog: InsufficientBalanceDialog, view: View) {
            // Opens CoinChargeDialog with code 0, where the 9014 and 9015 unlock dialogs pass
            // their own codes.
            CoinChargeDialog(view.context, 0).show()
            dialog.dismiss()
        }
    }
}
