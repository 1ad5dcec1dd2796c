package com.cb

import android.os.Looper
import androidx.startup.AppInitializer
import com.cb.router.RouterInitializer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Routes (ARouter, set up once a JVM, starting screens from this test's app), the backend stand-in and its first user. */
fun startApp() {
    val app = RuntimeEnvironment.getApplication()
    AppInitializer.getInstance(app).initializeComponent(RouterInitializer::class.java)
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    StubServer.start()
    StubServer.login()
}

/**
 * Runs the main looper until [done], moving its clock by [stepMillis] each round (for animations
 * and timers; 0 runs only what is due). Answers from the stand-ins come on other threads.
 */
fun waitFor(stepMillis: Long = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        Thread.sleep(10)
    }
}

/** The TextViews under [view] that show [text]. */
fun textViews(view: android.view.View, text: String): List<android.widget.TextView> = when (view) {
    is android.widget.TextView -> if (view.text.toString() == text) listOf(view) else emptyList()
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it), text) }
    else -> emptyList()
}
