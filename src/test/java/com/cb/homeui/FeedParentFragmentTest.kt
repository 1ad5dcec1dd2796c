/*
 * Before each test, starts the app, logs in a second account and pays the order opened by
 * openPaymentPage(20). The test then opens MainActivity and checks the home fragment in order: the
 * award and check-in dialogs appear, the indicator has a Popular tab, tapping New moves the pager
 * to page 1 and resumes FeedNewFragment with its list, and the rank button opens RankActivity with
 * 26 entries.
 */
package com.cb.homeui

import com.cb.stopApp
import account.AccountManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.main.MainActivity
import com.cb.openPaymentPage
import com.cb.payOrderOn
import com.cb.startApp
import com.cb.textViews
import com.cb.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedParentFragmentTest {

    @Before
    fun setUp() {
        startApp()
        AccountManager.getInstance().login("1002", "token-1002", "Sam", null)
        payOrderOn(openPaymentPage(20)) // a month of VIP, for its daily reward
    }

    @After
    fun tearDown() = stopApp()

    @Test
    fun homeShowsItsTabsItsDialogsAndTheRankList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home fragment is found by its route tag, so MainActivity must add it under exactly
        // that tag.
        val home = main.supportFragmentManager.findFragmentByTag("/feed/fragment") as FeedParentFragment
        waitFor { main.supportFragmentManager.findFragmentByTag("AwardDialog") != null }
        waitFor { main.supportFragmentManager.findFragmentByTag("CheckInDayDialog") != null }

        assertEquals(1, textViews(home.viewBinding.magicIndicator, "Popular").size)
        textViews(home.viewBinding.magicIndicator, "New").single().performClick()
        assertEquals(1, home.viewBinding.viewPager.currentItem)
        waitFor { home.childFragmentManager.fragments.any { it is FeedNewFragment && it.isResumed } }
        val newest = home.childFragmentManager.fragments.single { it is FeedNewFragment }
        waitFor { textViews(newest.requireView(), "Noor").isNotEmpty() } // the latest anchor to join

        home.viewBinding.rankBtn.performClick()
        val rank = shadowOf(main).nextStartedActivity
        // RankActivity is built from the intent the rank button started, so any extras the button
        // set reach the activity.
        val list = Robolectric.buildActivity(RankActivity::class.java, rank).setup().get().findViewById<RecyclerView>(R.id.rv_rank)!!
        waitFor { list.adapter!!.itemCount == 26 }
    }
}
