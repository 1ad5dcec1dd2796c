package androidx.constraintlayout.core.state

import analytics.Analytics
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/** The revenue listener of AdNativeDrawView's native ads (kind 5): logs each paid impression. */
class NativeAdRevenueListener(@JvmField val kind: Int) : MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        Analytics.logEvent(
            "ad_revenue", linkedMapOf(
                "revenue" to ad.revenue,
                "networkName" to ad.networkName,
                "adUnitId" to ad.adUnitId,
                "adFormat" to "Native"
            )
        )
    }
}
