/*
 * Before each test, starts the app logged in as a second account. chooseFrench opens
 * FavLanguageActivity with type 2, waits for the list, checks that save stays disabled until a row
 * is tapped, and returns the save button. One test then reads the favourite languages back from
 * the server and expects French selected. The other forces a failure and expects the failure
 * toast.
 */
package com.cb.mineui.activity

import com.cb.stopApp
import a3.RecordingObserver
import account.AccountManager
import android.content.Intent
import android.view.View
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.cb.startApp
import com.cb.textViews
import com.cb.waitFor
import com.net.httpworker.entity.FavLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import yd.CommParam

@RunWith(RobolectricTestRunner::class)
class FavLanguageActivityTest {

    @Before
    fun setUp() {
        startApp()
        AccountManager.getInstance().login("1002", "token-1002", "Sam", null)
    }

    @After
    fun tearDown() = stopApp()

    private fun chooseFrench(): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), FavLanguageActivity::class.java).putExtra("type", 2)
        val activity = Robolectric.buildActivity(FavLanguageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<View>(R.id.recycler_view)!!
        val save = activity.findViewById<View>(R.id.btn_save)!!
        waitFor { textViews(list, "Français").isNotEmpty() }
        assertFalse(save.isEnabled)
        (textViews(list, "Français").single().parent as View).performClick()
        assertTrue(save.isEnabled)
        return save
    }

    @Test
    fun saveWaitsForAChoiceAndTheServerKeepsIt() {
        chooseFrench().performClick()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val stored = RecordingObserver<FavLanguage>()
        // Reading the list through profileService checks what the server stored rather than what
        // the screen shows, and exactly one entry must be selected.
        UserRepo.profileService.getFavLanguage(CommParam().body()).subscribe(stored)
        assertEquals("fr", stored.await().success!!.data.list!!.single { it.is_select }.code)
    }

    @Test
    fun aFailedSaveShowsTheFailure() {
        val save = chooseFrench()
        StubServer.failNext()
        save.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Failed, please try again" }
    }
}
