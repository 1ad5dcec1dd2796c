/*
 * A Runnable that shows an ad on the activity that TopActivityHolder reports as topmost, or runs
 * the fallback instead.
 */
package app.advert.ads

import com.cb.advert.AdvertFactory
import app.picker.TopActivityHolder

class AdShowTask(
    val canShow: Boolean,
    val listener: AdvertFactory.AdEventListener?,
    val placement: String,
    val adId: String?,
    val fallback: (() -> Unit)?
) : Runnable {

    override fun run() {
        val activity = TopActivityHolder.instance.topActivity()
        // The fallback runs when canShow is false or no activity is on top.
        if (canShow && activity != null) {
            // The placement is written onto the listener before the show call.
            listener?.placement = placement
            AdvertFactory.getAdvert().showAdWithCallback(adId, activity, listener)
        } else {
            fallback?.invoke()
        }
    }
}
