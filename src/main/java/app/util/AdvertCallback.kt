package app.util

import app.advert.ads.AdInfo

/**
 * The events of one ad show. The MAX listeners report them under the first group of names; each
 * of those hands on to the hook of the second group that AdvertFactory's listeners override.
 */
open class AdvertCallback {

    open fun onAdShow() {}

    open fun onAdShown(adInfo: AdInfo) = onAdShow()

    // The listeners call onAdShow without the ad, then this with it: this is the displayed event.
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
