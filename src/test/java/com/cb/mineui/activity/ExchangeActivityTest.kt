/*
 * Opens ExchangeActivity and buys grid items 0 and 3 through the confirm dialog. The first
 * purchase should drop the points from 300 to 200 and show a reward dialog. The second should be
 * refused with a not-enough-points toast.
 */
package com.cb.mineui.activity

import com.cb.AppTest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.mineui.R
import com.cb.mineui.dialog.ExchangeConfirmDialog
import com.cb.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExchangeActivityTest : AppTest() {

    @Test
    fun anExchangeWithinTheBalanceIsPaidAndOneBeyondIsRefused() {
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        val points = activity.findViewById<TextView>(R.id.tv_my_points)!!
        val grid = activity.findViewById<RecyclerView>(R.id.rv_exchange)!!
        val fragments = activity.supportFragmentManager
        // Waiting for a view holder at position 3 ensures that item is laid out, since
        // findViewHolderForAdapterPosition returns null for items that are not attached.
        waitFor { points.text == "300" && grid.findViewHolderForAdapterPosition(3) != null }
        for (item in listOf(0, 3)) {
            grid.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
            waitFor { fragments.findFragmentByTag("ExchangeConfirmDialog") != null }
            (fragments.findFragmentByTag("ExchangeConfirmDialog") as ExchangeConfirmDialog).requireView()
                .findViewById<View>(R.id.tv_confirm)!!.performClick()
            // The dialog must close before the next item is tapped, or the next wait would find
            // the old dialog still present.
            waitFor { fragments.findFragmentByTag("ExchangeConfirmDialog") == null }
        }
        waitFor { points.text == "200" && fragments.findFragmentByTag("TaskRewardDialog") != null }
        waitFor { ShadowToast.getTextOfLatestToast() == "not enough points" }
    }
}
