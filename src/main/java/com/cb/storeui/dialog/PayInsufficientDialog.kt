/*
 * A closeable dialog shown when coins do not cover a payment. Its action opens DiamondsActivity
 * and then closes the dialog.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.ViewClickRouter
import com.cb.storeui.R
import com.cb.storeui.coin.DiamondsActivity
import dialog.CloseableDialog

/** Tells the user the coins do not cover a payment. */
class PayInsufficientDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_pay_insufficient), context.getString(R.string.store_recharge)
) {
    override fun actionListener(): View.OnClickListener = ViewClickRouter(this, 9)

    companion object {
        @JvmStatic
        fun onClick(dialog: PayInsufficientDialog, view: View) {
            // Unlike InsufficientBalanceDialog, recharging here opens DiamondsActivity rather than
            // CoinChargeDialog.
            view.context.startActivity(Intent(view.context, DiamondsActivity::class.java))
            dialog.dismiss()
        }
    }
}
