/*
 * Holds the ad configuration: unit ids for each ad kind, a splash id and switch, a group, and for
 * each ad network a play interval and play counts. ViewConfig holds a type, a remaining count and
 * a coin reward.
 */
package com.net.httpworker.entity.ad

import com.google.gson.Gson

class TopOnConfig(
    var rv_ids: Array<String>? = null,
    var int_ids: Array<String>? = null,
    var rv_int_ids: Array<String>? = null,
    var native_ids: Array<String>? = null,
    var splash: String? = null,
    var group: String? = null,
    var meta_play_interval: Int = 0,
    var adomb_play_interval: Int = 0,
    var other_play_interval: Int = 0,
    var meta_rv_play_count: Int = 0,
    var adomb_rv_play_count: Int = 0,
    var other_rv_play_count: Int = 0,
    var meta_rv_int_play_count: Int = 0,
    var adomb_rv_int_play_count: Int = 0,
    var other_rv_int_play_count: Int = 0,
    var meta_int_play_count: Int = 0,
    var adomb_int_play_count: Int = 0,
    var other_int_play_count: Int = 0,
    var show_splash: Boolean = false
) {
    /**
     * Builds a new Gson on each call; with Gson's defaults, null fields such as missing id arrays
     * are left out of the text.
     */
    fun toJson(): String = Gson().toJson(this)
}

class ViewConfig(var type: String? = null, var remain_times: Int = 0, var reward_coin: Int = 0)
