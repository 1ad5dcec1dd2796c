/*
 * A Runnable that shows an ad on the topmost activity, wrapping placement and onReward in a
 * CallbackAdListener. If canShow is false or no activity is on top, onFailure runs instead.
 */
package app.advert.ads

import com.cb.advert.AdvertFactory
import app.picker.TopActivityHolder

class AdShowWithCallbackTask(
    val canShow: Boolean,
    val adId: String?,
    val placement: String,
    val onReward: (() -> Unit)?,
    val onFailure: (() -> Unit)?
) : Runnable {
    override fun run() {
        val topActivity = TopActivityHolder.instance.topActivity()
        if (canShow && topActivity != null) {
            AdvertFactory.getAdvert().showAdWithCallback(adId, topActivity, AdvertFactory.CallbackAdListener(placement, onReward))
        } else {
            onFailure?.invoke()
        }
    }
}
