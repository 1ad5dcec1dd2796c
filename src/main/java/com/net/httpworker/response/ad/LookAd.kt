package com.net.httpworker.response.ad

/**
 * Timing of the reward overlay on ad screens, in seconds: when the ad may close and when watching
 * is reported.
 */
class LookAdConfig(
    var adCloseDuration: Long = 30,
    var reportLookDuration: Long = 10,
    var hasShowAdCloseBtn: Boolean = false
) {
    companion object {
        fun getDefaultConfig(): LookAdConfig = LookAdConfig()
    }
}

class LookAdReward(var reward_coin: Int = 0)
