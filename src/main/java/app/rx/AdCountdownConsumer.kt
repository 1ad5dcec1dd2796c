/*
 * Each tick writes the seconds left into the label tagged shape_textview on the manager's last
 * activity. On the tick equal to reportLookDuration it also posts the look-ad reward request.
 */
package app.rx

import android.widget.TextView
import app.ad.AdManager
import app.ad.AdRewardCallback
import io.reactivex.functions.Consumer
import yd.CommParam

/** AdManager's countdown tick (kind 2): counts the label down and, at the report time, asks for the reward. */
class AdCountdownConsumer(@JvmField val manager: AdManager, @JvmField val kind: Int) : Consumer<Long> {

    override fun accept(tick: Long) {
        val config = manager.config
        // With no activity the tick does nothing, not even the reward request.
        val activity = manager.activities.lastOrNull() ?: return
        // With adCloseDuration 30, tick 5 shows "25s rewards"; a missing label is skipped.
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
