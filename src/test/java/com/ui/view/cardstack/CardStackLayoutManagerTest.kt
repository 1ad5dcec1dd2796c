package com.ui.view.cardstack

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.waitFor
import feedcard.FeedCardListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardStackLayoutManagerTest {

    private val events = mutableListOf<String>()
    private val items = MutableList(10) { "card $it" }
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }
        override fun getItemCount() = items.size
    }
    private val listener = object : FeedCardListener {
        override fun onCardDragging(direction: Direction?, ratio: Float) = Unit
        override fun onCardSwiped(direction: Direction?) { events += "swiped $direction" }
        override fun onCardRewound() = Unit
        override fun onCardCanceled() { events += "canceled" }
        override fun onCardAppeared(view: View?, position: Int) { events += "appeared $position" }
        override fun onCardDisappeared(view: View?, position: Int) { events += "disappeared $position" }
    }

    private fun stack(setup: CardStackLayoutManager.() -> Unit = {}): Pair<CardStackView, CardStackLayoutManager> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CardStackView(activity)
        val manager = CardStackLayoutManager(activity, listener).apply(setup)
        view.layoutManager = manager
        view.adapter = adapter
        activity.setContentView(view, ViewGroup.LayoutParams(1000, 1000))
        waitFor { manager.topView != null }
        return view to manager
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100L * i, MotionEvent.ACTION_MOVE, 500f + dx * i / 10, 500f + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 500f + dx, 500f + dy, 0))
    }

    @Test
    fun aDragLeavesOnlyPastTheThresholdInAnAllowedDirection() {
        val (view, manager) = stack { setSwipeThreshold(0.3f); setDirections(listOf(Direction.Right)); setCanScrollVertical(false) }
        drag(view, 200f, 0f)
        waitFor { "canceled" in events }
        drag(view, -600f, 0f)
        waitFor { events.count { it == "canceled" } == 2 }
        drag(view, 0f, 600f)
        assertEquals(0, manager.topPosition)
        drag(view, 600f, 0f)
        waitFor { manager.topPosition == 1 && "appeared 1" in events }
        assertEquals(listOf("canceled", "canceled", "swiped Right", "disappeared 0", "appeared 1"), events)
        assertEquals("card 1", (manager.topView as TextView).text)
    }

    @Test
    fun swipesByCodeFollowTheMethodAndTheTopFollowsTheData() {
        val (_, manual) = stack { setSwipeableMethod(SwipeableMethod.Manual) }
        manual.swipe(Direction.Left)
        assertEquals(0, manual.topPosition)

        val (_, manager) = stack()
        manager.swipe(Direction.Left)
        manager.swipe(Direction.Right)
        waitFor { manager.topPosition == 1 }
        items += "card 10"
        adapter.notifyDataSetChanged()
        assertEquals(1, manager.topPosition)
        items.clear()
        adapter.notifyDataSetChanged()
        assertEquals(0, manager.topPosition)
    }
}
