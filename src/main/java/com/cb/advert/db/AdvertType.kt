/*
 * The two kinds an ad placement can be classed as.
 */
package com.cb.advert.db

enum class AdvertType {
    REWARD_VIDEO,
    INTERSTITIAL
}
