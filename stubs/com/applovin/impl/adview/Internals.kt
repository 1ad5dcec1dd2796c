// Stand-in for obfuscated AppLovin ad-view internals that the app's merged lambda classes call; they do nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.adview

import com.applovin.sdk.AppLovinAd

class n_2

class a_2 {
    fun qO() {}
}

class b_2 {
    companion object {
        @JvmStatic fun o(target: b_2?, ad: AppLovinAd?) {}
    }
}
