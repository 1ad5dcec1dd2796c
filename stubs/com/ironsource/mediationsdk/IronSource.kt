// Stand-in for the ironSource mediation SDK's entry type: its ad-unit enum.
package com.ironsource.mediationsdk

class IronSource {
    enum class AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER, OFFERWALL, NATIVE_AD }
}
