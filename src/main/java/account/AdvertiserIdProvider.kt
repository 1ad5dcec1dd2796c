package account

import java.util.UUID

/** The install's advertiser id (made once, kept) and the attribution ids left in the account prefs. */
class AdvertiserIdProvider private constructor() {

    private val prefs get() = AccountManager.getInstance().prefs

    @Synchronized
    fun getAdvertiserId(): String? {
        prefs.getString("advertiser_id", null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString("advertiser_id", id).apply()
        return id
    }

    fun adId(): String? = getAdvertiserId()

    fun appsFlyerId(): String? = prefs.getString("appsflyer_id", null)

    fun utmSource(): String? = prefs.getString("utm_source", null)

    companion object {
        @JvmStatic
        val instance = AdvertiserIdProvider()
    }
}
