/*
 * A closeable reward dialog that, each time it starts, posts a runnable built from itself to the
 * main looper to run SHOW_MILLIS (2000 ms) later. handleClick closes the dialog.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.impl.adview.activity.b.SharedRunnable
import com.cb.storeui.R
import dialog.CloseableDialog

/** Shows a received reward and closes itself after [SHOW_MILLIS]. */
class GetRewardDialog(context: Context) : CloseableDialog(context, context.getString(R.string.store_get_reward)) {

    override fun onStart() {
        super.onStart()
        Handler(Looper.getMainLooper()).postDelayed(SharedRunnable(this, 7), SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 2000L

        @JvmStatic
        fun handleClick(dialog: GetRewardDialog) {
            // Dismisses only while the dialog is showing, so a call after the user has already
            // closed it does nothing.
            if (dialog.isShowing) dialog.dismiss()
        }
    }
}
