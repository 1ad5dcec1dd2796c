package com.cb

import account.AccountManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.startup.AppInitializer
import com.cb.router.RouterInitializer
import com.cb.main.MainActivity
import com.cb.pay.PayActivityHolder
import com.cb.pay.PayClient
import com.cb.router.provider.SocketServiceProivder
import com.cb.storeui.pay.NewWebPayActivity
import com.net.httpworker.entity.Product
import okhttp3.OkHttpClient
import okhttp3.Request
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.storeui.coin.DiamondsActivity
import com.cb.videocall.CommonCallManager
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

private var processApp: Application? = null

/**
 * The router's start on this test's app, once, as a new process runs it (androidx.startup's
 * AppInitializer is held statically, so the last test's is dropped; ARouter itself is set up once
 * a JVM, so it is pointed at this app to start screens from), the backend stand-in and, if
 * [login], its first user.
 */
fun startApp(login: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    if (processApp !== app) {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        processApp = app
    }
    AppInitializer.getInstance(app).initializeComponent(RouterInitializer::class.java)
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    StubServer.start()
    if (login) StubServer.login()
}

/** Starts the app and the backend stand-in before each test, logged in unless [loggedIn] is false, and stops the backend after it. */
abstract class AppTest {
    open val loggedIn = true

    @Before
    fun startAppAndBackend() = startApp(loggedIn)

    @After
    fun stopAppAndBackend() = stopApp()
}

/** Closes the app's presence socket, as logging out does, then stops the backend stand-in. */
fun stopApp() {
    SocketServiceProivder.stop()
    StubServer.stop()
}

/** A store screen to host dialogs, a view to click and the main screen, for the click routers. */
fun clickHosts(): Triple<DiamondsActivity, View, MainActivity> {
    val host = Robolectric.buildActivity(DiamondsActivity::class.java).setup().get()
    return Triple(host, View(host), Robolectric.buildActivity(MainActivity::class.java).setup().get())
}

/** Opens the payment page for product [productId] from [host] as the app does (PayClient). */
fun openPaymentPage(productId: Int, host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()): NewWebPayActivity {
    PayClient.instance.pay(host, Product(id = productId), "test")
    return Robolectric.buildActivity(NewWebPayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
}

/**
 * Loads [page]'s URL as its WebView would (the stand-in makes the order there), pays the order
 * (StubServer.markPaid) and reports it through the page's "pay" bridge as its button does.
 */
fun payOrderOn(page: NewWebPayActivity): String {
    val url = shadowOf(page.findViewById<WebView>(com.cb.storeui.R.id.web_pay)).lastLoadedUrl
    val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
    val orderNo = Regex("id=\"order_no\">([^<]+)<").find(html)!!.groupValues[1]
    StubServer.markPaid(orderNo)
    PayActivityHolder(page).onPayResult("{\"order_no\":\"$orderNo\"}")
    return orderNo
}

/** Saves a call record between the logged-in user and [peerId], as the call module does when a call ends. */
fun recordCall(peerId: String, content: String, seconds: Long) = CommonCallManager.saveCallRecord(
    AccountManager.getInstance().currentUserId(), peerId, CallRecordMessage().apply { message_content = content; duration = seconds }
)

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
