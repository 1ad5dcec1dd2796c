/*
 * Shows a closeable dialog that invites the user to become VIP; its action opens
 * VipPurchaseActivity and then closes the dialog.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.storeui.R
import com.cb.storeui.vip.VipPurchaseActivity
import dialog.CloseableDialog

/** Invites the user to become VIP. */
class BecomeVipDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_become_vip), context.getString(R.string.store_go)
) {
    override fun actionListener(): View.OnClickListener = SharedClickListener(this, 11)

    companion object {
        @JvmStatic
        fun handleClick(dialog: BecomeVipDialog, view: View) {
            // The purchase screen is started from the clicked view's context before the dialog is
            // dismissed.
            view.context.startActivity(Intent(view.context, VipPurchaseActivity::class.java))
            dialog.dismiss()
        }
    }
}
