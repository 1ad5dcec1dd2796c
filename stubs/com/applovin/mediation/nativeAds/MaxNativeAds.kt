// Stand-in for AppLovin MAX's native ads (com.applovin.mediation.nativeAds): a load fills at once on the main looper.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk

class MaxNativeAdView(context: Context) : FrameLayout(context)

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
    open fun onNativeAdExpired(nativeAd: MaxAd) {}
}

class MaxNativeAdLoader(private val adUnitId: String, private val context: Context) {
    private var revenueListener: MaxAdRevenueListener? = null
    private var nativeAdListener: MaxNativeAdListener? = null
    private var destroyed = false

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        nativeAdListener = listener
    }

    fun loadAd() {
        AppLovinSdk.loadRequests.add(adUnitId)
        Handler(Looper.getMainLooper()).post {
            if (destroyed) return@post
            if (AppLovinSdk.failLoads) {
                nativeAdListener?.onNativeAdLoadFailed(adUnitId, MaxError(204, "No fill"))
            } else {
                val ad = MaxAd(adUnitId)
                nativeAdListener?.onNativeAdLoaded(MaxNativeAdView(context), ad)
                revenueListener?.onAdRevenuePaid(ad)
            }
        }
    }

    /**
     * Does nothing here, whereas the real loader releases the given native ad's resources.
     */
    fun destroy(ad: MaxAd) {}

    fun destroy() {
        destroyed = true
        nativeAdListener = null
        revenueListener = null
    }
}
