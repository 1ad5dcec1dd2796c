/*
 * A closeable dialog that reports a finished payment. Its only action, through either onClick or
 * handleClick, dismisses it.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import app.ui.ChatClickRouter
import com.cb.storeui.R
import dialog.CloseableDialog

/** Tells the user a payment went through. */
class PayResultDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_pay_result), context.getString(R.string.store_ok)
) {
    override fun actionListener(): View.OnClickListener = ChatClickRouter(this, 12)

    companion object {
        @JvmStatic
        fun handleClick(dialog: PayResultDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onClick(dialog: PayResultDialog, view: View) = handleClick(dialog, view)
    }
}
