/*
 * Runs the app's ads through AppLovin MAX. loadAd stores the activity, then creates each ad on the
 * first call and loads it. Later loads reuse the stored ad. The show methods pick an ad by unit
 * id, set a new listener that carries the caller's callback, and show it. Rewarded revenue goes to
 * the callback of the latest rewarded show. destroyAd destroys and clears both ads and that
 * callback, so the next load builds new instances.
 */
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

/** The AdvertService on MAX: one rewarded and one interstitial ad on AdConfig's first unit ids. */
class AdvertMaxImpl : AdvertService {

    /** Failed loads in a row; the listeners back off by it. */
    var reTry = 0

    /**
     * Set by loadAd and not cleared by destroyAd; while it is null, the load methods return
     * without loading.
     */
    private var activity: Activity? = null
    private var rewardedAd: MaxRewardedAd? = null
    private var interstitialAd: MaxInterstitialAd? = null

    /** The callback of the last rewarded show, which hears its revenue. */
    private var rewardedCallback: AdvertCallback? = null

    override fun loadAd(activity: Activity) {
        this.activity = activity
        loadRewardedAd()
        loadInterstitialAd()
    }

    fun loadRewardedAd() {
        // Nothing loads when AdConfig has no rewarded id or loadAd has not run yet.
        val id = getPlacementName(0) ?: return
        val activity = activity ?: return
        // The MAX ad and its listeners are built only on the first call; later calls reuse the
        // stored ad and only load again.
        val ad = rewardedAd ?: MaxRewardedAd.getInstance(id, activity).also {
            it.setListener(RewardedAdListener(this, null, it))
            // Revenue goes to the callback that the latest showAdWithCallback stored for a
            // rewarded show, or nowhere if there is none.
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

    /**
     * True only when the ad whose unit id equals placement is loaded; a null or unknown placement
     * gives false.
     */
    override fun isAdReady(placement: String?): Boolean =
        rewardedAd?.takeIf { it.adUnitId == placement }?.isReady == true ||
            interstitialAd?.takeIf { it.adUnitId == placement }?.isReady == true

    override fun showAd(activity: Activity) {
        // This overload ignores activity and shows only the interstitial, and only when it is
        // ready.
        interstitialAd?.takeIf { it.isReady }?.showAd()
    }

    override fun showAd(adId: String?, listener: AdvertCallback, onSuccess: (() -> Unit)?) {
        // Returns with nothing shown and onSuccess not called unless the interstitial matches adId
        // and is ready. onSuccess runs as soon as showAd is called, not when the ad closes.
        val ad = interstitialAd?.takeIf { it.adUnitId == adId && it.isReady } ?: return
        ad.setListener(InterstitialAdListener(this, listener, ad))
        ad.showAd()
        onSuccess?.invoke()
    }

    /**
     * Any placement missing from the rewarded ids, including when that list is null, counts as
     * interstitial.
     */
    override fun getAdvertType(placement: String): AdvertType =
        if (AdConfig.rvIds?.contains(placement) == true) AdvertType.REWARD_VIDEO else AdvertType.INTERSTITIAL

    override fun showAdWithCallback(adId: String?, activity: Activity, listener: AdvertCallback?) {
        val rewarded = rewardedAd
        if (rewarded != null && rewarded.adUnitId == adId) {
            // Stored so the revenue listener set when the ad was created reports this show's
            // revenue to listener.
            rewardedCallback = listener
            rewarded.setListener(RewardedAdListener(this, listener, rewarded))
            rewarded.showAd()
        } else {
            // An adId that matches neither ad returns without showing anything.
            val interstitial = interstitialAd?.takeIf { it.adUnitId == adId } ?: return
            interstitial.setListener(InterstitialAdListener(this, listener, interstitial))
            interstitial.showAd()
        }
    }

    /**
     * Nulling the ads makes the next load create fresh instances.
     */
    override fun destroyAd(activity: Activity) {
        rewardedAd?.destroy()
        interstitialAd?.destroy()
        rewardedAd = null
        interstitialAd = null
        rewardedCallback = null
    }

    /**
     * Type 0 takes the rewarded ids and any other value takes the interstitial ids; a null or
     * empty list gives null.
     */
    override fun getPlacementName(adType: Int): String? =
        (if (adType == 0) AdConfig.rvIds else AdConfig.intIds)?.firstOrNull()

    companion object {
        // Each field holds what AdvertFactory's key for it says (adUnitId is logged as "countryCode", ...).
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
