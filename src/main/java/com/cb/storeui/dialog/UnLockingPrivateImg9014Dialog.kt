/*
 * A closeable dialog for unlocking one private photo. On confirm it records the photo id and the
 * "private_photo" source in the shared payEventValue, opens CoinChargeDialog with code 9014 and
 * closes itself.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import app.ui.ChatClickRouter
import com.cb.storeui.R
import com.net.httpworker.entity.payEventValue
import dialog.CloseableDialog

/** Code 9014: pay to unlock the private photo [photoId]. */
class UnLockingPrivateImg9014Dialog(context: Context, @JvmField val photoId: String?) : CloseableDialog(
    context, context.getString(R.string.store_unlock_private_img), context.getString(R.string.store_unlock)
) {
    override fun actionListener(): View.OnClickListener = ChatClickRouter(this, 13)

    companion object {
        @JvmStatic
        fun handleClick(dialog: UnLockingPrivateImg9014Dialog, view: View) {
            // Both fields are written before CoinChargeDialog is shown, so they are already set
            // when it opens; a null photoId is stored as null.
            payEventValue.photo_id = dialog.photoId
            payEventValue.order_source = "private_photo"
            CoinChargeDialog(view.context, 9014).show()
            dialog.dismiss()
        }

        @JvmStatic
        fun onClick(dialog: UnLockingPrivateImg9014Dialog, view: View) = handleClick(dialog, view)
    }
}
