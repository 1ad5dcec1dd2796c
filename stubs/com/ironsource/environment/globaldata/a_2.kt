// Stand-in for ironSource's obfuscated internal ad-unit enum.
@file:Suppress("ClassName")
package com.ironsource.environment.globaldata

class a_2 {
    enum class a_3 { REWARDED_VIDEO, INTERSTITIAL, BANNER, OFFERWALL, NATIVE_AD }
}
