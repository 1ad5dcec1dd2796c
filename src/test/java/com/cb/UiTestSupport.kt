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

/** Runs the main looper (and its clock, for animations) until [done]. */
fun waitFor(done: () -> Boolean) {
    repeat(300) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The TextViews under [view] that show [text]. */
fun textViews(view: android.view.View, text: String): List<android.widget.TextView> = when (view) {
    is android.widget.TextView -> if (view.text.toString() == text) listOf(view) else emptyList()
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it), text) }
    else -> emptyList()
}
