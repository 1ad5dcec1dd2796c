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
}
