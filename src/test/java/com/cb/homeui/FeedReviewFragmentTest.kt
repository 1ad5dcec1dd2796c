package com.cb.homeui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cb.main.MainActivity
import com.cb.startApp
import com.cb.waitFor
import com.ui.view.cardstack.CardStackLayoutManager
import com.ui.view.cardstack.CardStackView
import com.ui.view.StateLayout
import com.ui.view.cardstack.Direction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FeedReviewFragmentTest {

    @Before
    fun setUp() = startApp()

    @After
    fun tearDown() = StubServer.stop()

    private fun stackOf(fragment: FeedReviewFragment) = fragment.requireView().findViewById<CardStackView>(R.id.card_stack_view)!!

    private fun topName(stack: CardStackView) =
        (stack.layoutManager as CardStackLayoutManager).topView?.findViewById<TextView>(R.id.tv_name)?.text

    private fun alone(): FeedReviewFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FeedReviewFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun cardsShowAnchorsSwipeAwayLoadTheNextPageAndCall() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(1)
        val stack = stackOf(main.supportFragmentManager.findFragmentByTag("/feed/review") as FeedReviewFragment)
        val manager = stack.layoutManager as CardStackLayoutManager
        waitFor { topName(stack) == "Lina" }
        assertEquals("Philippines", manager.topView!!.findViewById<TextView>(R.id.tv_country)!!.text)

        for (swiped in 1..7) {
            manager.swipe(if (swiped % 2 == 0) Direction.Left else Direction.Right)
            waitFor { manager.topPosition == swiped }
        }
        waitFor { stack.adapter!!.itemCount == 20 }
        waitFor { topName(stack) != null }

        manager.topView!!.findViewById<View>(R.id.iv_video_call)!!.performClick()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("2008", chat.getStringExtra("peerId"))
    }

    @Test
    fun emptyAndErrorViewsRetry() {
        for (answer in listOf(StubServer::failNext, StubServer::emptyNext)) {
            answer()
            val fragment = alone()
            val state = fragment.requireView().findViewById<StateLayout>(R.id.state_layout)!!
            waitFor { state.noContentView != null }
            state.noContentView!!.findViewById<View>(R.id.tv_refresh)!!.performClick()
            waitFor { state.noContentView == null && topName(stackOf(fragment)) == "Lina" }
        }
    }
}
