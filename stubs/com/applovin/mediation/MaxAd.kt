// Stand-in for AppLovin MAX's ad, error, reward and listener types (com.applovin.mediation).
package com.applovin.mediation

class MaxAd(val adUnitId: String) {
    /**
     * These values are fixed for every ad here, whereas the real MaxAd reports each impression's
     * own revenue, precision and network.
     */
    val revenue: Double = 0.001
    val revenuePrecision: String = "estimated"
    val networkName: String = "AppLovin"
}

class MaxError(val code: Int, val message: String)

class MaxReward(val amount: Int, val label: String)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onRewardedVideoStarted(ad: MaxAd)
    fun onRewardedVideoCompleted(ad: MaxAd)
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
