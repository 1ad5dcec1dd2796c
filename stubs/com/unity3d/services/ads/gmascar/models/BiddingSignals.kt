// Stand-in for Unity Ads' bidding signals type (used only as a type).
package com.unity3d.services.ads.gmascar.models

class BiddingSignals
