package com.cb.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.ChatClickRouter
import app.ui.ViewClickRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's shell: one tab per screen, each screen's fragment taken from ARouter by its route.
 */
@Route(path = "/main/activity")
class MainActivity : AppCompatActivity() {

    private val tabRoutes = arrayOf(
        "/feed/fragment", "/feed/review", "/match/review/fragment",
        "/im/conversation/fragment", "/mine/review/fragment",
    )
    private val fragments = arrayOfNulls<Fragment>(tabRoutes.size)
    private lateinit var tabs: List<TextView>
    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = listOf(R.id.tab_home, R.id.tab_cards, R.id.tab_match, R.id.tab_message, R.id.tab_mine)
            .map { findViewById<TextView>(it)!! }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        tabs[3].setOnClickListener(ViewClickRouter(this, 6))
        tabs[4].setOnClickListener(ChatClickRouter(this, 8))
        selectTab(0)
    }

    /** Shows the screen of tab [index], creating its fragment from the route the first time. */
    fun selectTab(index: Int) {
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        val fragment = fragments[index] ?: (ARouter.getInstance().build(tabRoutes[index]).navigation() as Fragment)
            .also {
                fragments[index] = it
                transaction.add(R.id.main_container, it, tabRoutes[index])
            }
        transaction.show(fragment).commitNow()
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
