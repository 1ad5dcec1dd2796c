// Stand-in for HyBid/PubNative's reporting controller internal that the app's merged lambda class calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package net.pubnative.lite.sdk.analytics

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker

class ReportingController {
    companion object {
        @JvmStatic fun a(controller: ReportingController?, tracker: ReportingTracker?) {}
    }
}
