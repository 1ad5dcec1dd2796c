package app.picker

import android.app.Activity
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TopActivityHolderTest {

    class FirstActivity : Activity()
    class SecondActivity : Activity()

    class RecordingListener : TopActivityHolder.Callback, TopActivityHolder.AppStateListener {
        val calls = mutableListOf<String>()
        override fun onCreate() { calls += "create" }
        override fun onResume(activity: Activity) { calls += "resume " + activity.javaClass.simpleName }
        override fun onPause() { calls += "pause" }
        override fun onActivityStarted(activity: Activity) { calls += "start " + activity.javaClass.simpleName }
        override fun onActivityDestroyed(activity: Activity) { calls += "destroy " + activity.javaClass.simpleName }
        override fun onStop() { calls += "stop" }
        override fun onBecameForeground() { calls += "foreground" }
        override fun onBecameBackground() { calls += "background" }
    }

    private val holder = TopActivityHolder.instance
    private val listener = RecordingListener()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.unregisterActivityLifecycleCallbacks(holder)
        app.registerActivityLifecycleCallbacks(holder)
        // activities left by earlier tests in this JVM
        holder.activities.toList().forEach { holder.onActivityStopped(it); holder.onActivityDestroyed(it) }
        synchronized(TopActivityHolder.listeners) { TopActivityHolder.listeners.add(listener) }
    }

    @After
    fun tearDown() {
        synchronized(holder.listeners) { holder.listeners.remove(listener) }
    }

    @Test
    fun tracksTheNewestStartedActivityAndTellsListeners() {
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup()
        assertSame(first.get(), holder.topActivity())
        assertFalse(holder.isBackground)

        val second = Robolectric.buildActivity(SecondActivity::class.java).setup()
        assertSame(second.get(), holder.currentActivity())
        assertEquals(listOf(first.get(), second.get()), holder.activities)

        second.pause().stop().destroy()
        assertSame(first.get(), holder.topActivity())
        first.pause().stop()
        assertTrue(holder.isBackground)
        first.destroy()
        assertTrue(holder.activities.isEmpty())

        assertEquals(
            listOf(
                "create", "foreground", "start FirstActivity", "resume FirstActivity",
                "create", "start SecondActivity", "resume SecondActivity",
                "pause", "stop", "destroy SecondActivity",
                "pause", "background", "stop", "destroy FirstActivity"
            ),
            listener.calls
        )
    }
}
