/*
 * A closeable dialog for code 8503. Its action dismisses it and posts a CoinAdShowTask to the main
 * looper, with AdCallback receiving the ad events.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.view.View
import app.advert.ads.CoinAdShowTask
import com.cb.advert.AdvertFactory
import com.cb.storeui.R
import com.library.common.handler.ThreadPool
import dialog.CloseableDialog

/** Code 8503: coins for watching a rewarded ad. */
class WatchAd8503Dialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.ads_watch_for_coins), context.getString(R.string.ads_watch)
) {
    override fun actionListener(): View.OnClickListener = View.OnClickListener {
        val advert = AdvertFactory.getAdvert()
        val adId = advert.getPlacementName(0)
        // Readiness is checked at click time, not when the task runs 400 ms later, after dismiss.
        // A null placement name is passed as an empty string.
        ThreadPool.postDelayed(400, CoinAdShowTask(advert.isAdReady(adId), AdCallback(), adId ?: "", null))
        dismiss()
    }

    /** The coin ad's events, logged under its placement. */
    class AdCallback : AdvertFactory.AdEventListener()
}
