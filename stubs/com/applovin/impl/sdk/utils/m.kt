// Stand-in for an obfuscated AppLovin SDK listener helper that the app's merged lambda classes call; it does nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.sdk.utils

import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinPostbackListener

class m {
    companion object {
        @JvmStatic fun B(listener: AppLovinAdDisplayListener?, value: String?) {}
        @JvmStatic fun D(listener: AppLovinAdVideoPlaybackListener?, ad: AppLovinAd?) {}
        @JvmStatic fun N(listener: AppLovinPostbackListener?, url: String?) {}
        @JvmStatic fun Q(listener: AppLovinNativeAdLoadListener?, error: AppLovinError?) {}
    }
}
