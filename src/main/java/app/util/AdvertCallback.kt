package app.util

import app.advert.ads.AdInfo

/** One ad show's events: the names the MAX listeners call hand on to the hooks AdvertFactory overrides. */
open class AdvertCallback {

    open fun onAdShow() {}

    open fun onAdShown(adInfo: AdInfo) = onAdShow()

    // Called with the ad right after onAdShow: the displayed event.
    open fun onAdImpression(adInfo: AdInfo) = onAdDisplayed(adInfo)

    open fun onAdClose(adInfo: AdInfo) = onAdHidden(adInfo)

    open fun onReward(adInfo: AdInfo) = onAdComplete(adInfo)

    open fun onAdClick() {}

    open fun onAdFailed() {}

    open fun onAdDisplayed(adInfo: AdInfo?) {}

    open fun onAdHidden(adInfo: AdInfo?) {}

    open fun onAdComplete(adInfo: AdInfo?) {}

    open fun onAdRevenue(adInfo: AdInfo?) {}
}
