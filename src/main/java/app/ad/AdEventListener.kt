package app.ad

/**
 * The ad event listener with a placement; one class under two names.
 */
typealias AdEventListener = com.cb.advert.AdvertFactory.AdEventListener
