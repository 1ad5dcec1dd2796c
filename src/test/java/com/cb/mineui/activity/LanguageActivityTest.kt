/*
 * Drives the language picker under a German device configuration and checks the locale
 * LocaleHelper reports after each save. The save helper opens LanguageActivity, optionally clicks
 * the row with the given label, presses save and expects MainActivity to be launched next. The
 * test picks French, checks that the follow_system preference became false, then sets it back to
 * true and saves with no row chosen, expecting the locale to fall back to the device's German.
 */
package com.cb.mineui.activity

import com.cb.AppTest
import android.content.Context
import android.view.View
import com.cb.main.MainActivity
import com.cb.mineui.R
import com.cb.textViews
import com.cb.waitFor
import locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE")
class LanguageActivityTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * With a null row nothing is selected, so save keeps whatever choice the screen opens with.
     */
    private fun save(row: String?) {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.recycler_view)!!
        // The list fills asynchronously, so this waits for a view with that label; single() fails
        // if the label is shown twice, and the click goes to the label's parent row.
        if (row != null) waitFor { textViews(list, row).isNotEmpty() }.also { (textViews(list, row).single().parent as View).performClick() }
        activity.findViewById<View>(R.id.btn_save)!!.performClick()
        // nextStartedActivity consumes the intent it returns, so each call to save checks only its
        // own launch.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun frenchAndThenFollowSystemApply() {
        save("Français")
        assertEquals(Locale("fr", "FR"), LocaleHelper.getLocale(app))
        val prefs = app.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
        assertEquals(false, prefs.getBoolean("follow_system", true))

        // commit writes synchronously, so the flag is stored before the second save reads it.
        prefs.edit().putBoolean("follow_system", true).commit()
        save(null)
        // de-DE is the locale set by the class's @Config qualifiers, so following the system
        // yields it.
        assertEquals(Locale("de", "DE"), LocaleHelper.getLocale(app))
    }
}
