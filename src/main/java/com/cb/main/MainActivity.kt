/*
 * Hosts five tabs, each backed by a fragment resolved from its route the first time it is picked
 * and kept afterwards. onCreate wires the tab views and the free-coin guide, then shows tab 0.
 * When an account user id exists, it logs that user in to IM with the stored token and starts the
 * socket service. selectTab is the only place that changes currentTab and the tab colours.
 */
package com.cb.main

import account.AccountManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.ChatClickRouter
import app.ui.ViewClickRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.applovin.impl.adview.activity.b.SharedRunnable
import com.cb.homeui.dialog.LookAdGetCoinDialog
import com.cb.router.provider.SocketServiceProivder
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import config.AppSettings

/**
 * The app's shell: one tab per screen, each screen's fragment taken from ARouter by its route.
 * A logged-in account is signed in to the IM and the presence socket here.
 */
@Route(path = "/main/activity")
class MainActivity : AppCompatActivity() {

    /**
     * Indices match the tab views in onCreate: 0 is home, 3 message and 4 mine.
     */
    private val tabRoutes = arrayOf(
        "/feed/fragment", "/feed/review", "/match/review/fragment",
        "/im/conversation/fragment", "/mine/review/fragment",
    )
    private val fragments = arrayOfNulls<Fragment>(tabRoutes.size)
    private lateinit var tabs: List<TextView>
    /**
     * Starts at -1 so the first selectTab(0) is not skipped.
     */
    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = listOf(R.id.tab_home, R.id.tab_cards, R.id.tab_match, R.id.tab_message, R.id.tab_mine)
            .map { findViewById<TextView>(it)!! }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        // These replace the plain listeners just set on tabs 3 and 4.
        tabs[3].setOnClickListener(ViewClickRouter(this, 6))
        tabs[4].setOnClickListener(ChatClickRouter(this, 8))
        findViewById<View>(R.id.tv_free_coin_guide)!!.setOnClickListener {
            LookAdGetCoinDialog(this).show()
            it.post(SharedRunnable(this, 6))
        }
        selectTab(0)
        val account = AccountManager.getInstance()
        // Without a user id, neither IM nor the socket is started.
        account.userId?.let {
            (IMCore.getService(UserService::class.java) as UserService).login(it, account.token)
            SocketServiceProivder.launch(AppSettings.socketUrl)
        }
    }

    /** Shows the screen of tab [index], creating its fragment from the route the first time; the hidden ones are paused. */
    fun selectTab(index: Int) {
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // Capping hidden fragments at STARTED pauses them while keeping their views.
        fragments.forEach { if (it != null) transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        // Each route must yield a Fragment, or the cast throws. The route also serves as the
        // fragment's tag.
        val fragment = fragments[index] ?: (ARouter.getInstance().build(tabRoutes[index]).navigation() as Fragment)
            .also {
                fragments[index] = it
                transaction.add(R.id.main_container, it, tabRoutes[index])
            }
        // commitNow applies the change before currentTab and the colours update.
        transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        currentTab = index
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.main_tab_selected else R.color.main_tab_normal))
        }
    }

    companion object {
        @JvmStatic
        fun onMineTabClick(main: MainActivity, view: View) = main.selectTab(4)

        @JvmStatic
        fun onMessageTabClick(main: MainActivity, view: View) = main.selectTab(3)

        @JvmStatic
        fun hideFreeCoinGuideText(main: MainActivity) {
            main.findViewById<View>(R.id.tv_free_coin_guide)!!.visibility = View.GONE
        }
    }
}
