/*
 * A closeable dialog that offers the first-charge product. Its action button goes through
 * IndexedClickListener, and onFirstUseGiftClick pays for that product with source
 * "first_use_gift", then closes the dialog.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import callbacks.IndexedClickListener
import com.cb.pay.PayClient
import com.cb.router.provider.StoreServiceProvider
import com.cb.storeui.R
import dialog.CloseableDialog

/** Offers the first-charge gift. */
class FirstUseGiftDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_first_use_gift), context.getString(R.string.store_get_it)
) {
    override fun actionListener(): View.OnClickListener = IndexedClickListener(this, 14)

    companion object {
        @JvmStatic
        fun onFirstUseGiftClick(dialog: FirstUseGiftDialog, view: View) {
            // With no first-charge product, no payment starts, but the dialog still closes on the
            // next line.
            StoreServiceProvider.getFirstChargeProduct()?.let { PayClient.instance.pay(view.context, it, "first_use_gift") }
            dialog.dismiss()
        }
    }
}
