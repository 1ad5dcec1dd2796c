// Stand-in for Unity Ads' bidding manager internal that the app's merged lambda classes call; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

class BiddingBaseManager {
    companion object {
        @JvmStatic fun b(manager: BiddingBaseManager?, value: String?) {}
        @JvmStatic fun c(manager: BiddingBaseManager?, signals: BiddingSignals?) {}
    }
}
