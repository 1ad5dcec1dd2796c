// Stand-in for HyBid/PubNative's reporting tracker type (used only as a type).
package net.pubnative.lite.sdk.analytics.tracker

class ReportingTracker
