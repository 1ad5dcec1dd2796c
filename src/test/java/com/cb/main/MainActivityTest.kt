/*
 * Runs MainActivity on AppTest's setup. The first test follows start-up sign-in to the messaging
 * service and presence socket, a peer's text reaching the conversation store, and logout through
 * the settings dialog closing both. It then checks that the login screen signs in another user and
 * returns to MainActivity. The other tests check that camera preview follows the selected tab,
 * that the free-coin bar opens its dialog and hides, and that a saved language sets the activity
 * locale.
 */
package com.cb.main

import account.AccountManager
import android.Manifest
import android.content.Context
import android.os.Looper.getMainLooper
import android.view.View
import com.cb.AppTest
import com.cb.homeui.dialog.LookAdGetCoinDialog
import com.cb.mineui.activity.LoginActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.dialog.AccountDialog
import com.cb.rtc.RtcManager
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.IMMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.textViews
import com.cb.waitFor
import com.google.gson.Gson
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import locale.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.SocketStub

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLoggedInStartSignsInToTheImAndTheSocketAndLoggingOutEndsBothForAVisitorLogin() {
        SocketStub.logins.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Both sign-ins finish asynchronously. The test therefore waits for the RTM login flag,
        // the account token among the socket's logins, and at least one heartbeat.
        waitFor { RtmManager.instance.isLogin && "token-1001" in SocketStub.logins && SocketStub.heartBeats.isNotEmpty() }

        val anchor = RtmClient.createInstance(app, "", object : RtmClientListener {})
        anchor.login(null, "2003", null)
        anchor.sendMessageToPeer("1001", anchor.createMessage(Gson().toJson(IMMessage("2003", "1001", IMMessage.TYPE_TEXT, "Hi"))), null)
        val conversations = IMCore.getService(ConversationService::class.java) as ConversationService
        // The conversation is looked up with the local user id and the peer id, and its last
        // message must carry the text just sent.
        waitFor { conversations.getConversation("1001", "2003")?.lastMessage?.content == "Hi" }
        anchor.logout(null)

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(com.cb.mineui.R.id.tv_setting_logout)!!.performClick()
        // Idling the main looper lets the logout click show the AccountDialog before the test
        // searches for it.
        shadowOf(getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.fragments.single { it is AccountDialog }
        textViews(dialog.requireView(), "Log out").first().performClick()
        waitFor { SocketStub.sockets.isEmpty() && !RtmManager.instance.isLogin }

        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        login.findViewById<View>(com.cb.mineui.R.id.btn_login)!!.performClick()
        // The login button is expected to sign in a new user with id 1004 and then start
        // MainActivity.
        waitFor { AccountManager.getInstance().userId == "1004" }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aHiddenTabIsPausedAndTheFreeCoinBarOpensItsDialogThenHides() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(2)
        val engine = RtcManager.get().rtcEngine!!
        assertTrue(engine.previewing)
        main.selectTab(3)
        assertFalse(engine.previewing)

        val bar = main.findViewById<View>(R.id.tv_free_coin_guide)!!
        bar.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LookAdGetCoinDialog)
        // The bar is hidden only after posted main-thread work runs, so the looper is idled before
        // checking for GONE.
        shadowOf(getMainLooper()).idle()
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun theSavedLanguageIsAppliedWhenTheAppStarts() {
        app.getSharedPreferences(LocaleUtils.PREFS, Context.MODE_PRIVATE).edit().putString("language", "tr").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("tr", main.resources.configuration.locales[0].language)
    }
}
