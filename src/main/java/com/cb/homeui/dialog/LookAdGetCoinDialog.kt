package com.cb.homeui.dialog

import android.content.Context
import android.view.View
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.advert.AdvertFactory
import com.cb.homeui.R
import dialog.CloseableDialog

/** Offers coins for watching a rewarded ad. */
class LookAdGetCoinDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.ads_watch_for_coins), context.getString(R.string.ads_watch)
) {
    override fun actionListener(): View.OnClickListener = SharedClickListener(this, 7)

    companion object {
        /** Shows the rewarded ad and closes the dialog. */
        @JvmStatic
        fun handleClick(dialog: LookAdGetCoinDialog, view: View) {
            AdvertFactory.showRewardedVideoWithCallback("look_ad_get_coin", null)
            dialog.dismiss()
        }
    }
}
