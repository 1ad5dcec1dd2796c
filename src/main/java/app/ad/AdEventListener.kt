package app.ad

/** One listener class under two names. */
typealias AdEventListener = com.cb.advert.AdvertFactory.AdEventListener
