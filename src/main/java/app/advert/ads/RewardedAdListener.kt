/*
 * Handles AppLovin MAX rewarded-ad events for one MaxRewardedAd and passes show, impression,
 * click, close, display failure and reward on to an optional AdvertCallback. Each load failure
 * raises advert's reTry counter and schedules advert.loadRewardedAd after an exponential delay. A
 * successful load resets the counter to zero. Closing or a failed display requests the next ad
 * straight away.
 */
package app.advert.ads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.cb.advert.AdvertMaxImpl
import com.library.common.handler.ThreadPool
import app.util.AdvertCallback
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class RewardedAdListener(
    val advert: AdvertMaxImpl,
    val listener: AdvertCallback?,
    val rewardedAd: MaxRewardedAd
) : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        val revenue = ad.revenue
        val revenuePrecision = ad.revenuePrecision
        val networkName = ad.networkName
        Log.d(
            "AdvertInitializer",
            "onAdLoaded: revenue:$revenue,$revenuePrecision,$networkName"
        )
        // The reset makes the next failure streak start again from a 2 s delay. Interstitial
        // retries read this same counter.
        advert.reTry = 0
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.d("AdvertInitializer", "onAdDisplayed: ")
        val adInfo = AdvertMaxImpl.toAdInfo(advert, ad)
        listener?.onAdShow()
        listener?.onAdImpression(adInfo)
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.d("AdvertInitializer", "onAdHidden: ")
        rewardedAd.loadAd()

        val adInfo = AdvertMaxImpl.toAdInfo(advert, ad)
        // onAdClose arrives 500 ms after the close, carrying the AdInfo built from the hidden ad.
        ThreadPool.postDelayed(500) {
            listener?.onAdClose(adInfo)
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        AdvertMaxImpl.toAdInfo(advert, ad)
        listener?.onAdClick()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The counter is incremented before the delay is computed, so the first failure waits 2 s
        // rather than 1 s.
        advert.reTry++

        Log.d(
            "AdvertInitializer",
            "onAdLoadFailed: retryAttempt:" + advert.reTry
        )

        // The delay is 2^min(6, reTry) seconds. For example, reTry 1 gives 2000 ms, 4 gives 16000
        // ms, and from 6 on it stays at 64000 ms. The listener is not told of load failures.
        ThreadPool.postDelayed(
            TimeUnit.SECONDS.toMillis(
                2.0.pow(
                    min(
                        6,
                        advert.reTry
                    ).toDouble()
                ).toLong()
            )
        ) { advert.loadRewardedAd() }

    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.d("AdvertInitializer", "onAdDisplayFailed: ")
        rewardedAd.loadAd()
        AdvertMaxImpl.toAdInfo(advert, ad)
        listener?.onAdFailed()
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
        Log.d("AdvertInitializer", "onRewardedVideoStarted: ")
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
        Log.d("AdvertInitializer", "onRewardedVideoCompleted: ")
    }

    /**
     * Only this callback calls onReward. The started and completed events are just logged.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        val amount = reward.amount
        val label = reward.label
        Log.d("AdvertInitializer", "onUserRewarded: amount:$amount,label:$label")

        val adInfo = AdvertMaxImpl.toAdInfo(advert, ad)

        listener?.onReward(adInfo)
    }
}
