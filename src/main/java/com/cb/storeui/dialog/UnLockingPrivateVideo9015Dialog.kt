/*
 * The video counterpart of the 9014 photo dialog. It records videoId and the "private_video"
 * source in payEventValue, opens CoinChargeDialog with code 9015 and closes itself; it has no
 * onClick alias.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.storeui.R
import com.net.httpworker.entity.payEventValue
import dialog.CloseableDialog

/** Code 9015: pay to unlock the private video [videoId]. */
class UnLockingPrivateVideo9015Dialog(context: Context, @JvmField val videoId: String?) : CloseableDialog(
    context, context.getString(R.string.store_unlock_private_video), context.getString(R.string.store_unlock)
) {
    override fun actionListener(): View.OnClickListener = SharedClickListener(this, 14)

    companion object {
        @JvmStatic
        fun handleClick(dialog: UnLockingPrivateVideo9015Dialog, view: View) {
            // The id and source are set before the charge dialog is shown, overwriting any earlier
            // values in the shared object.
            payEventValue.video_id = dialog.videoId
            payEventValue.order_source = "private_video"
            CoinChargeDialog(view.context, 9015).show()
            dialog.dismiss()
        }
    }
}
