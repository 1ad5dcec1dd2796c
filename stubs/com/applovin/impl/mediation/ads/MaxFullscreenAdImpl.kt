// Stand-in for AppLovin MAX's full-screen ad engine and ad view internals: a load fills at once and a show plays through, both on the main looper.
package com.applovin.impl.mediation.ads

import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdk

open class MaxFullscreenAdImpl(val adUnitId: String, private val rewarded: Boolean) {
    protected var adListener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private val handler = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        AppLovinSdk.loadRequests.add(adUnitId)
        handler.post {
            if (AppLovinSdk.failLoads) {
                adListener?.onAdLoadFailed(adUnitId, MaxError(204, "No fill"))
            } else {
                isReady = true
                adListener?.onAdLoaded(MaxAd(adUnitId))
            }
        }
    }

    /** Plays the ad through: displayed, revenue, reward (rewarded ads only), hidden. */
    fun showAd() {
        val ad = MaxAd(adUnitId)
        val listener = adListener
        if (!isReady) {
            handler.post { listener?.onAdDisplayFailed(ad, MaxError(-23, "Ad not ready")) }
            return
        }
        isReady = false
        // All callbacks run in one main-looper task, so onAdHidden follows at once, whereas the
        // real SDK calls it only when the user closes the ad.
        handler.post {
            listener?.onAdDisplayed(ad)
            revenueListener?.onAdRevenuePaid(ad)
            if (rewarded && listener is MaxRewardedAdListener) {
                listener.onRewardedVideoStarted(ad)
                listener.onRewardedVideoCompleted(ad)
                listener.onUserRewarded(ad, MaxReward(1, "reward"))
            }
            listener?.onAdHidden(ad)
        }
    }

    fun destroy() {
        isReady = false
        adListener = null
        revenueListener = null
    }

    companion object {
        @JvmStatic
        fun c(impl: MaxFullscreenAdImpl?, value: String?) {}
    }
}

class MaxAdViewImpl {
    companion object {
        @JvmStatic
        fun j(impl: MaxAdViewImpl?, ad: com.applovin.impl.mediation.b.b_2?) {}
    }
}
