// Stand-in for AppLovin MAX's interstitial and rewarded ads (com.applovin.mediation.ads).
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxRewardedAdListener

class MaxInterstitialAd(adUnitId: String, activity: Activity) : MaxFullscreenAdImpl(adUnitId, false) {
    fun setListener(listener: MaxAdListener?) {
        adListener = listener
    }
}

class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAdImpl(adUnitId, true) {
    fun setListener(listener: MaxRewardedAdListener?) {
        adListener = listener
    }

    companion object {
        /**
         * Builds a new ad on every call and ignores the activity, whereas the real getInstance
         * returns one shared instance per ad unit id.
         */
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity): MaxRewardedAd = MaxRewardedAd(adUnitId)
    }
}
