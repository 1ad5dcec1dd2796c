/*
 * Puts each newly loaded MAX native ad into an AdNativeDrawView's container, and first destroys
 * the previous ad through the view's loader. Load failure, click and expiry are only logged.
 */
package app.advert.ads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.cb.advert.AdNativeDrawView

class NativeAdViewListener(val adView: AdNativeDrawView) : MaxNativeAdListener() {
    /**
     * The ad is kept on adView so that the next load can destroy it.
     */
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Destroy any previously loaded native ad.
        adView.nativeAd?.let { adView.nativeAdLoader?.destroy(it) }

        // Save ad for cleanup.
        adView.nativeAd = ad

        // Add ad view to view.
        adView.adContainer.removeAllViews()
        // removeAllViews just above leaves only this ad's view in the container.
        adView.adContainer.addView(nativeAdView)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("AdvertInitializer", "onNativeAdLoadFailed: ")
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        Log.d("AdvertInitializer", "onNativeAdClicked: ")
    }

    override fun onNativeAdExpired(nativeAd: MaxAd) {
        Log.d("AdvertInitializer", "onNativeAdExpired: ")
    }
}
