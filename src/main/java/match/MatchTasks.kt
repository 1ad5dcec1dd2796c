package match

import a3.BaseObserver
import app.picker.AppContextHolder
import app.picker.TopActivityHolder
import com.cb.discover.MatchActivity
import com.cb.http.repository.ReportRepo
import com.cb.router.provider.ConstellationServiceProvider
import com.cb.videocall.CommonCallManager

/** A call placed from a screen got connected: kind 0 reports the screen (the call's source). */
class CallConnectedTask(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) ReportRepo.reportPageLocation(CommonCallManager.instance.callSession?.source ?: "", BaseObserver())
    }
}

/** A matched call got connected: the match screen under it is done. */
class MatchConnectedTask : Runnable {
    override fun run() {
        synchronized(TopActivityHolder.instance.lock) {
            TopActivityHolder.instance.activities.filterIsInstance<MatchActivity>()
        }.forEach { it.finish() }
    }
}

/** A matched call ended: matching goes on with the next anchor. */
class MatchCallEndedTask : Runnable {
    override fun run() {
        ConstellationServiceProvider.openMatchActivity(AppContextHolder.context)
    }
}
