/*
 * The contract for an ad backend. It covers loading, readiness per placement, showing with or
 * without callbacks, destroying per activity, and mapping placements and numeric ad types to an
 * AdvertType or a name.
 */
package app.advert.ads

import android.app.Activity
import com.cb.advert.db.AdvertType
import app.util.AdvertCallback

interface AdvertService {
    fun loadAd(activity: Activity)
    fun isAdReady(placement: String?): Boolean
    fun showAd(activity: Activity)
    fun showAd(adId: String?, listener: AdvertCallback, onSuccess: (() -> Unit)?)
    fun getAdvertType(placement: String): AdvertType
    fun showAdWithCallback(adId: String?, activity: Activity, listener: AdvertCallback?)
    fun destroyAd(activity: Activity)
    fun getPlacementName(adType: Int): String?
}
