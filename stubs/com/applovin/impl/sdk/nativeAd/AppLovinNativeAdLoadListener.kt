// Stand-in for an AppLovin SDK native-ad listener type (used only as a type).
package com.applovin.impl.sdk.nativeAd

interface AppLovinNativeAdLoadListener
