/*
 * Tracks activities from lifecycle events. It keeps a list of started, not yet destroyed
 * activities, whose last entry is the top, and a count of starts minus stops that marks foreground
 * and background. Each event is then passed on to the shared listener collection: Callback
 * listeners get every event, and AppStateListener listeners only the changes between zero and one.
 */
package app.picker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import locale.LocaleUtils

/** Registered as the app's activity lifecycle callbacks. */
class TopActivityHolder private constructor() : Application.ActivityLifecycleCallbacks {

    val lock = Any()
    private val started = ArrayList<Activity>()
    val activities: List<Activity> get() = started
    val listeners: MutableCollection<Any> get() = Companion.listeners
    private var startedCount = 0

    val isBackground: Boolean
        get() = startedCount == 0

    /** While set, no dialog is shown over the top activity. */
    @Volatile
    var isBlocked = false

    fun topActivity(): Activity? = synchronized(lock) { activities.lastOrNull() }

    fun currentActivity(): Activity? = topActivity()

    interface Callback {
        fun onCreate()
        fun onResume(activity: Activity)
        fun onPause()
        fun onActivityStarted(activity: Activity)
        fun onActivityDestroyed(activity: Activity)
        fun onStop()
    }

    interface AppStateListener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    private fun eachListener(action: (Any) -> Unit) {
        // Iterates a copy taken under the collection's lock, so listeners run outside the lock and
        // may add or remove listeners while being called.
        val copy = synchronized(listeners) { listeners.toList() }
        copy.forEach(action)
    }

    private fun eachCallback(action: (Callback) -> Unit) = eachListener { if (it is Callback) action(it) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LocaleUtils.applySavedLocale(activity)
        eachCallback { it.onCreate() }
    }

    override fun onActivityStarted(activity: Activity) {
        synchronized(lock) {
            // Removing first moves a restarted activity to the end, making it the top without a
            // duplicate; a stop does not remove it, only destroy does.
            started.remove(activity)
            started.add(activity)
        }
        startedCount++
        if (startedCount == 1) eachListener { if (it is AppStateListener) it.onBecameForeground() }
        eachCallback { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        eachCallback { it.onResume(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        eachCallback { it.onPause() }
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop while the count is already 0 leaves it at 0 and still fires onBecameBackground
        // again.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) eachListener { if (it is AppStateListener) it.onBecameBackground() }
        eachCallback { it.onStop() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(lock) { started.remove(activity) }
        eachCallback { it.onActivityDestroyed(activity) }
    }

    companion object {
        /** The same collection as [TopActivityHolder.listeners], each listener once in the order added; lock on it to change it. */
        val listeners: MutableCollection<Any> = LinkedHashSet()

        @JvmStatic
        val instance = TopActivityHolder()
    }
}
