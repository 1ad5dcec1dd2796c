/*
 * Tests the Mine tab, opened either as MainActivity's fifth tab or alone in a bare
 * FragmentActivity. The header should show the user's name, id and coins, and each row should
 * start its screen. The share row should wrap a share intent whose text ends in a link with the
 * user's id. The customer-service row should open a chat whose sent text reaches a second client
 * logged in as that peer. Other accounts check the login button and the level badge, and a server
 * failure checks the cached header.
 */
package com.cb.mineui

import com.cb.AppTest
import account.AccountManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cb.chat.ui.ChattingActivity
import com.cb.main.MainActivity
import com.cb.mineui.activity.AboutActivity
import com.cb.mineui.activity.LevelActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.rtm.RtmManager
import com.cb.waitFor
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MineReviewFragmentTest : AppTest() {

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** Starts the app's main screen and opens its Mine tab. */
    private fun openMine(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(4)
        return main to main.supportFragmentManager.findFragmentByTag("/mine/review/fragment")!!.requireView()
    }

    @Test
    fun theHeaderShowsTheUserAndTheRowsOpenTheirScreens() {
        val (main, mine) = openMine()
        waitFor { text(mine, R.id.tv_coin) == "My coins: 120" }
        assertEquals("Alex", text(mine, R.id.tv_user_name))
        assertEquals("ID:1001", text(mine, R.id.tv_user_id))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.llLevel)!!.visibility)
        // nextStartedActivity returns the oldest start not yet read, so each row must start its
        // own screen with nothing queued before it.
        for ((row, screen) in listOf(R.id.rl_about to AboutActivity::class, R.id.llLevel to LevelActivity::class, R.id.rl_setting to SettingActivity::class)) {
            mine.findViewById<View>(row)!!.performClick()
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        assertEquals(View.INVISIBLE, mine.findViewById<View>(R.id.btn_social_login)!!.visibility)

        mine.findViewById<View>(R.id.rl_my_share)!!.performClick()
        // The share row starts a chooser, so the actual share intent is read from its EXTRA_INTENT
        // extra.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/h5/share?user_id=1001"))

        val received = mutableListOf<String>()
        // A second client logged in as peer 9000 collects every text it receives, letting the test
        // see what the chat screen sends.
        val service = RtmClient.createInstance(main, "", object : RtmClientListener {
            override fun onMessageReceived(message: RtmMessage, peerId: String) { received += message.text }
        })
        service.login(null, "9000", null)
        mine.findViewById<View>(R.id.rl_customer_service)!!.performClick()
        val chat = Robolectric.buildActivity(ChattingActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
        assertEquals("9000", chat.peerId)
        // Sending needs the app's own messaging login, which finishes asynchronously, so the test
        // waits for it before typing.
        waitFor { RtmManager.instance.isLogin }
        chat.findViewById<EditText>(com.cb.chat.R.id.et_chat_input)!!.setText("Help")
        chat.findViewById<View>(com.cb.chat.R.id.tv_chat_send)!!.performClick()
        waitFor { received.any { "Help" in it } }
        service.logout(null)
    }

    @Test
    fun aUserOfLoginType7SeesTheLogInButton() {
        AccountManager.getInstance().login("1002", "token-1002", "Sam", null)
        val mine = openMine().second
        // For this account the header is expected to show 5 coins and make the social login button
        // visible.
        waitFor { text(mine, R.id.tv_coin) == "My coins: 5" }
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.btn_social_login)!!.visibility)
    }

    @Test
    fun theLevelScreenShowsALevelAboveTheBadgesWithTheTopBadge() {
        AccountManager.getInstance().login("1003", "token-1003", "Kim", null)
        val level = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        waitFor { level.findViewById<TextView>(R.id.tv_level)!!.text.toString() == "Your level: 12" }
        val badge = shadowOf(level.findViewById<ImageView>(R.id.iv_level)!!.drawable).createdFromResId
        // The badge is compared by resource id: a user at level 12 is expected to get the
        // ic_level_10 drawable.
        assertEquals(level.resources.getIdentifier("ic_level_10", "drawable", level.packageName), badge)
    }

    @Test
    fun withoutTheServerTheHeaderShowsTheCachedAccount() {
        StubServer.failNext()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineReviewFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Thread.sleep(500)
        // After the forced failure, the header still shows the cached account's name and id, and
        // the coin text stays the bare label with no count.
        waitFor { text(fragment.requireView(), R.id.tv_user_name) == "Alex" }
        assertEquals("ID:1001", text(fragment.requireView(), R.id.tv_user_id))
        assertEquals("My coins", text(fragment.requireView(), R.id.tv_coin))
    }
}
