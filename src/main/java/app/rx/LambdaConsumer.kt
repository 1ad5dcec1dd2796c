package app.rx

import android.widget.TextView
import app.ad.AdManager
import app.ad.AdRewardCallback
import io.reactivex.functions.Consumer
import yd.CommParam

/**
 * The tick of AdManager's reward countdown (kind 2, its only kind): counts the "Ns rewards" label
 * of the newest ad activity down and, once the ad has been watched for the report duration, asks
 * the server for the reward.
 */
class LambdaConsumer(@JvmField val manager: AdManager, @JvmField val kind: Int) : Consumer<Long> {

    override fun accept(tick: Long) {
        val config = manager.config
        val activity = manager.activities.lastOrNull() ?: return
        activity.window.decorView.findViewWithTag<TextView>("shape_textview")?.text =
            "${config.adCloseDuration - tick}s rewards"
        if (tick == config.reportLookDuration) {
            val adModel = manager.adModel
            adModel.request(
                adModel.mAdService.lookAdReward(CommParam().body()),
                null,
                AdRewardCallback(manager, System.currentTimeMillis())
            )
        }
    }
}
