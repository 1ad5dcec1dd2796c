package app.advert.ads

/**
 * Global mutable settings; the unit ID arrays stay null until something assigns them.
 */
object AdConfig {
    // Array of ad unit IDs
    var bannerUnitIds: Array<String>? = null
    var interstitialUnitIds: Array<String>? = null
    var rewardedUnitIds: Array<String>? = null

    // Retry limits
    var bannerRetryLimit = 6
    var interstitialRetryLimit = 6
    var rewardedRetryLimit = 2

    // Max retry number
    var bannerMaxRetries = 6
    var interstitialMaxRetries = 6
    var rewardedMaxRetries = 2

    // Retry delays in milliseconds
    var bannerRetryDelayMillis: Long = 60000
    /**
     * 60000 ms is one minute; rewarded ads wait half that, 30 seconds.
     */
    var interstitialRetryDelayMillis: Long = 60000
    var rewardedRetryDelayMillis: Long = 30000

    // The TopOn config's unit ids and play limits per network (AdvertInitializer.parseConfig)
    var rvIds: Array<String>? = null
    var intIds: Array<String>? = null
    var nativeIds: Array<String>? = null
    var metaPlayInterval = 0
    var adombPlayInterval = 0
    var otherPlayInterval = 0
    var metaRvPlayCount = 0
    var adombRvPlayCount = 0
    var otherRvPlayCount = 0
    var metaIntPlayCount = 0
    var adombIntPlayCount = 0
    var otherIntPlayCount = 0
}
