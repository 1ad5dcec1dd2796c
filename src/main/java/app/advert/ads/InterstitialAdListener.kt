/*
 * Reacts to AppLovin MAX interstitial events for one MaxInterstitialAd and forwards show,
 * impression, click, close and failure to an optional AdvertCallback. When the ad is hidden or
 * fails to display, it requests the next ad at once. After a load failure it schedules
 * advert.loadInterstitialAd with a backoff that uses advert's reTry counter, which this class
 * reads but never changes.
 */
package app.advert.ads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.cb.advert.AdvertMaxImpl
import com.library.common.handler.ThreadPool
import app.util.AdvertCallback
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class InterstitialAdListener(
    val advert: AdvertMaxImpl,
    val listener: AdvertCallback?,
    val interstitialAd: MaxInterstitialAd
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        Log.d("AdvertInitializer", "onAdLoaded: ")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val adInfo = AdvertMaxImpl.toAdInfo(advert, ad)
        listener?.onAdShow()
        listener?.onAdImpression(adInfo)
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.d("AdvertInitializer", "onAdHidden: ")

        interstitialAd.loadAd()

        val adInfo = AdvertMaxImpl.toAdInfo(advert, ad)
        // onAdClose reaches the listener 500 ms later, after the next load has already been
        // requested.
        ThreadPool.postDelayed(500) {
            listener?.onAdClose(adInfo)
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        Log.d("AdvertInitializer", "onAdClicked: ")
        AdvertMaxImpl.toAdInfo(advert, ad)
        listener?.onAdClick()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("AdvertInitializer", "onAdLoadFailed: " + error.message)

        // The delay is 2^min(6, reTry) seconds. For example, reTry 0 gives 1000 ms, 3 gives 8000
        // ms, and 6 or more is capped at 64000 ms.
        ThreadPool.postDelayed(
            2.0.pow(
                min(
                    6,
                    advert.reTry
                ).toDouble()
            ).toLong().run {
                TimeUnit.SECONDS.toMillis(this)
            }
        ) { advert.loadInterstitialAd() }
        // The listener hears of the failure at once, without waiting for the retry.
        listener?.onAdFailed()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.d("AdvertInitializer", "onAdDisplayFailed: " + error.message)
        interstitialAd.loadAd()

        listener?.onAdFailed()
    }
}
