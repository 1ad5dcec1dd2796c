/*
 * Checks that a call recorded with recordCall shows up as a row in ConversationListFragment's
 * list. The fragment is attached to a bare FragmentActivity, and the row must show the call's text
 * and the expected peer name.
 */
package com.cb.chat.ui

import com.cb.AppTest
import com.cb.recordCall
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.cb.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationListFragmentTest : AppTest() {
    @Test
    fun aCallRecordAppearsInTheMessageList() {
        recordCall("2002", "Missed call", 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConversationListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_conversation_list)!!
        // Each poll measures the list and lays it out in a 1000 by 4000 box so the adapter binds
        // rows as children. Without a layout pass, childCount can stay 0 and no row would be
        // found.
        waitFor {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.any {
                it.findViewById<TextView>(R.id.tv_message)!!.text.toString() == "Missed call" &&
                    it.findViewById<TextView>(R.id.tv_name)!!.text.toString() == "Maya"
            }
        }
    }
}
