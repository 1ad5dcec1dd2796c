/*
 * A Runnable that shows a coin ad on the topmost activity through the shared advert, or runs the
 * fallback if showing is disallowed or no activity exists.
 */
package app.advert.ads

import com.cb.advert.AdvertFactory
import com.cb.storeui.dialog.WatchAd8503Dialog
import app.picker.TopActivityHolder

class CoinAdShowTask(
    val canShow: Boolean,
    val listener: WatchAd8503Dialog.AdCallback?,
    val adId: String,
    val fallback: (()->Unit)?
) : Runnable {
    /**
     * A fixed placement that is written onto the listener before each show.
     */
    val placement = "8503_coins"

    override fun run() {
        val topActivity = TopActivityHolder.instance.topActivity()
        if (canShow && topActivity != null) {
            listener?.placement = placement
            AdvertFactory.getAdvert().showAdWithCallback(adId, topActivity, listener)
        } else {
            fallback?.invoke()
        }
    }
}
