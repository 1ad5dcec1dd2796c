/*
 * Exercises the swipeable card stack in FeedReviewFragment, both as MainActivity's second tab and
 * alone in a bare FragmentActivity. Helpers find the stack, read the name on its top card and fake
 * a drag with timed touch events. The tests cover three cases: swiping until a second page loads
 * and a call button opens a chat for the expected peer, error and empty views retrying into a
 * loaded stack, and a late page after a reload event being appended.
 */
package com.cb.homeui

import com.cb.AppTest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cb.main.MainActivity
import com.cb.waitFor
import android.os.Looper
import com.net.httpworker.response.feed.Feed
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import com.ui.view.cardstack.CardStackLayoutManager
import com.ui.view.cardstack.CardStackView
import com.ui.view.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FeedReviewFragmentTest : AppTest() {

    private fun stackOf(fragment: FeedReviewFragment) = fragment.requireView().findViewById<CardStackView>(R.id.card_stack_view)!!

    private fun topName(stack: CardStackView) =
        (stack.layoutManager as CardStackLayoutManager).topView?.findViewById<TextView>(R.id.tv_name)?.text

    /** A finger drags the top card sideways by [widths] of the stack and lets go. */
    private fun drag(stack: CardStackView, widths: Float) {
        // The drag starts at the stack's centre and moves by a fraction of its width. For example,
        // with widths 0.9 on a stack 1000 pixels wide, the down, move, move and up events land at
        // x 500, 950, 1400 and 1400, 50 ms apart. A negative value drags left.
        val x = stack.width / 2f
        val y = stack.height / 2f
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to widths / 2, MotionEvent.ACTION_MOVE to widths, MotionEvent.ACTION_UP to widths)
            .forEachIndexed { i, (action, moved) ->
                stack.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50L, action, x + moved * stack.width, y, 0))
            }
    }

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
            // Swipes alternate right and left. After each one, the layout manager's topPosition
            // should equal the number of cards swiped so far.
            drag(stack, if (swiped % 2 == 0) -0.9f else 0.9f)
            waitFor { manager.topPosition == swiped }
        }
        // The adapter is expected to reach 20 items after these swipes, which needs a further page
        // to load.
        waitFor { stack.adapter!!.itemCount == 20 }
        waitFor { topName(stack) != null }

        manager.topView!!.findViewById<View>(R.id.iv_video_call)!!.performClick()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("2018", chat.getStringExtra("peerId"))
    }

    @Test
    fun emptyAndErrorViewsRetry() {
        // Each round makes the next request either fail or come back empty, so the fragment shows
        // its no-content view. Tapping refresh must then clear that view and fill the stack.
        for (answer in listOf(StubServer::failNext, StubServer::emptyNext)) {
            answer()
            val fragment = alone()
            val state = fragment.requireView().findViewById<StateLayout>(R.id.state_layout)!!
            waitFor { state.noContentView != null }
            state.noContentView!!.findViewById<View>(R.id.tv_refresh)!!.performClick()
            waitFor { state.noContentView == null && topName(stackOf(fragment)) == "Lina" }
        }
    }

    @Test
    fun aLaterPageAnsweredAfterAReloadIsAskedForIsAppended() {
        val fragment = alone()
        val stack = stackOf(fragment)
        waitFor { topName(stack) == "Lina" }
        val loaded = stack.adapter!!.itemCount
        // Posting event 9015 and idling the main looper lets the fragment handle the event before
        // the late page arrives. onAnchorList with its first flag false must then add one item to
        // what was already loaded rather than replace it.
        EventBus.getDefault().post(EventMessage(9015))
        shadowOf(Looper.getMainLooper()).idle()
        fragment.onAnchorList(false, mutableListOf(Feed(2099, "Late")), false)
        assertEquals(loaded + 1, stack.adapter!!.itemCount)
    }
}
