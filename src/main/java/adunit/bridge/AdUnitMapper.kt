/*
 * Maps each IronSource.AD_UNIT constant to the a_3 constant of the same name, one to one, with no
 * fallback value.
 */
package adunit.bridge

import com.ironsource.environment.globaldata.a_2.a_3
import com.ironsource.mediationsdk.IronSource

object AdUnitMapper {
    @JvmStatic
    fun toGlobalAdUnit(adUnit: IronSource.AD_UNIT): a_3 {
        // The when has no else, so it must list every AD_UNIT constant; a new constant stops this
        // compiling until it gets a branch.
        return when (adUnit) {
            IronSource.AD_UNIT.REWARDED_VIDEO -> a_3.REWARDED_VIDEO
            IronSource.AD_UNIT.INTERSTITIAL -> a_3.INTERSTITIAL
            IronSource.AD_UNIT.BANNER -> a_3.BANNER
            IronSource.AD_UNIT.OFFERWALL -> a_3.OFFERWALL
            IronSource.AD_UNIT.NATIVE_AD -> a_3.NATIVE_AD
        }
    }
}
