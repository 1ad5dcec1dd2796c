/*
 * Shows a closeable dialog whose action opens VipPurchaseActivity and then closes the dialog.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.ChatClickRouter
import com.cb.storeui.R
import com.cb.storeui.vip.VipPurchaseActivity
import dialog.CloseableDialog

/** Offers the subscription (VIP) that an anchor's content asks for. */
class AnchorSubscribeDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_anchor_subscribe), context.getString(R.string.store_subscribe)
) {
    override fun actionListener(): View.OnClickListener = ChatClickRouter(this, 10)

    companion object {
        @JvmStatic
        fun onClick(dialog: AnchorSubscribeDialog, view: View) {
            // The purchase screen is started from the clicked view's context before the dialog is
            // dismissed.
            view.context.startActivity(Intent(view.context, VipPurchaseActivity::class.java))
            dialog.dismiss()
        }
    }
}
