/*
 * A closeable dialog for code 9002. Its action requests a rewarded video and closes the dialog;
 * the click goes through IndexedClickListener.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import callbacks.IndexedClickListener
import com.cb.advert.AdvertFactory
import com.cb.storeui.R
import dialog.CloseableDialog

/** Code 9002: unlock by watching a rewarded ad. */
class UnLockingAd9002Dialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.store_unlock_ad), context.getString(R.string.store_watch)
) {
    override fun actionListener(): View.OnClickListener = IndexedClickListener(this, 15)

    companion object {
        @JvmStatic
        fun onUnlockingAdClick(dialog: UnLockingAd9002Dialog, view: View) {
            // Passes the string "9002" with both other arguments null and dismisses without
            // waiting for the video.
            AdvertFactory.showRewardedVideo("9002", null, null)
            dialog.dismiss()
        }
    }
}
