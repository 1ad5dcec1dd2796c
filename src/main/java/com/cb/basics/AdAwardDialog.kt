package com.cb.basics

import android.content.Context
import android.view.View
import app.ad.AdManager
import app.picker.TopActivityHolder
import app.ui.ViewClickRouter
import com.net.httpworker.response.ad.LookAdReward
import dialog.CloseableDialog

/** Tells the user the coins a watched ad earned. */
class AdAwardDialog(context: Context, coins: Int) : CloseableDialog(
    context, context.getString(R.string.ads_award, coins), context.getString(R.string.ads_collect)
) {
    override fun actionListener(): View.OnClickListener = ViewClickRouter(this, 0)

    /** [AdManager]'s listener: a reward delivered after an ad closes shows here on the screen below it. */
    companion object : AdManager.Listener {
        /** Collecting closes the dialog. */
        @JvmStatic
        fun onClick(dialog: AdAwardDialog, view: View) {
            dialog.dismiss()
        }

        override fun onShow(context: Context) {}

        override fun onClose() {}

        override fun onReward(ad: LookAdReward?) {
            val activity = TopActivityHolder.instance.activities.lastOrNull { !it.isFinishing } ?: return
            AdAwardDialog(activity, ad?.reward_coin ?: 0).show()
        }
    }
}
