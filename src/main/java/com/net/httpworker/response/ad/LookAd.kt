/*
 * Ad-watch settings whose defaults, 30 and 10, come from getDefaultConfig, and the coin reward for
 * a watched ad.
 */
package com.net.httpworker.response.ad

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
