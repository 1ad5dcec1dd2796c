// Stand-in for ironSource's LevelPlay native ad: the internal the app's merged lambda class calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd {
    companion object {
        @JvmStatic fun b(ad: LevelPlayNativeAd?, error: IronSourceError?) {}
    }
}
