// Stand-in for the Nimbus mediation adapter for AppLovin MAX: the one internal the app's merged lambda class calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package com.applovin.mediation.adapters

import com.applovin.sdk.AppLovinAd

class NimbusMediationAdapter {
    class NimbusAdapterAdViewListener {
        companion object {
            @JvmStatic fun a(listener: NimbusAdapterAdViewListener?, ad: AppLovinAd?) {}
        }
    }
}
