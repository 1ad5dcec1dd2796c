package com.cb.advert

import android.app.Activity
import app.advert.ads.AdConfig
import app.advert.ads.AdInfo
import app.advert.ads.AdvertService
import app.advert.ads.InterstitialAdListener
import app.advert.ads.RewardedAdListener
import app.util.AdvertCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.cb.advert.db.AdvertType
import java.util.Locale

/**
 * The AdvertService on AppLovin MAX: one rewarded and one interstitial ad on the first unit ids of
 * AdConfig. Each show hands that ad's events to the caller's AdvertCallback.
 */
class AdvertMaxImpl : AdvertService {

    /**
     * Failed loads in a row; the listeners back off by it.
     */
    var reTry = 0

    private var activity: Activity? = null
    private var rewardedAd: MaxRewardedAd? = null
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * The callback of the last rewarded show; MAX reports the rewarded ad's revenue to it.
     */
    private var rewardedCallback: AdvertCallback? = null

    override fun loadAd(activity: Activity) {
        this.activity = activity
        loadRewardedAd()
        loadInterstitialAd()
    }

    fun loadRewardedAd() {
        val id = getPlacementName(0) ?: return
        val activity = activity ?: return
        val ad = rewardedAd ?: MaxRewardedAd.getInstance(id, activity).also {
            it.setListener(RewardedAdListener(this, null, it))
            it.setRevenueListener { maxAd -> rewardedCallback?.onAdRevenue(toAdInfo(this, maxAd)) }
            rewardedAd = it
        }
        ad.loadAd()
    }

    fun loadInterstitialAd() {
        val id = getPlacementName(1) ?: return
        val activity = activity ?: return
        val ad = interstitialAd ?: MaxInterstitialAd(id, activity).also {
            it.setListener(InterstitialAdListener(this, null, it))
            interstitialAd = it
        }
        ad.loadAd()
    }

    override fun isAdReady(placement: String?): Boolean =
        rewardedAd?.takeIf { it.adUnitId == placement }?.isReady == true ||
            interstitialAd?.takeIf { it.adUnitId == placement }?.isReady == true

    /**
     * Shows the interstitial ad if one is ready.
     */
    override fun showAd(activity: Activity) {
        interstitialAd?.takeIf { it.isReady }?.showAd()
    }

    /**
     * Shows the interstitial ad of adId if it is ready, then runs onSuccess.
     */
    override fun showAd(adId: String?, listener: AdvertCallback, onSuccess: (() -> Unit)?) {
        val ad = interstitialAd?.takeIf { it.adUnitId == adId && it.isReady } ?: return
        ad.setListener(InterstitialAdListener(this, listener, ad))
        ad.showAd()
        onSuccess?.invoke()
    }

    override fun getAdvertType(placement: String): AdvertType =
        if (AdConfig.rvIds?.contains(placement) == true) AdvertType.REWARD_VIDEO else AdvertType.INTERSTITIAL

    override fun showAdWithCallback(adId: String?, activity: Activity, listener: AdvertCallback?) {
        val rewarded = rewardedAd
        if (rewarded != null && rewarded.adUnitId == adId) {
            rewardedCallback = listener
            rewarded.setListener(RewardedAdListener(this, listener, rewarded))
            rewarded.showAd()
        } else {
            val interstitial = interstitialAd?.takeIf { it.adUnitId == adId } ?: return
            interstitial.setListener(InterstitialAdListener(this, listener, interstitial))
            interstitial.showAd()
        }
    }

    override fun destroyAd(activity: Activity) {
        rewardedAd?.destroy()
        interstitialAd?.destroy()
        rewardedAd = null
        interstitialAd = null
        rewardedCallback = null
    }

    /**
     * 0: the rewarded unit id; any other type: the interstitial one.
     */
    override fun getPlacementName(adType: Int): String? =
        (if (adType == 0) AdConfig.rvIds else AdConfig.intIds)?.firstOrNull()

    companion object {
        /**
         * AdvertFactory logs each field under the key named here, so each holds what its key says:
         * adUnitId "countryCode", adId "currency", adFormat "networkName", networkName "adUnitild",
         * networkPlacement "adFormat" (compared with "RewardedVideo"), creativeId "placement_id".
         */
        @JvmStatic
        fun toAdInfo(advert: AdvertMaxImpl, ad: MaxAd): AdInfo = AdInfo().apply {
            revenue = ad.revenue
            adUnitId = Locale.getDefault().country
            adId = "USD"
            adFormat = ad.networkName
            networkName = ad.adUnitId
            networkPlacement =
                if (advert.getAdvertType(ad.adUnitId) == AdvertType.REWARD_VIDEO) "RewardedVideo" else "Interstitial"
            creativeId = ad.adUnitId
        }
    }
}
