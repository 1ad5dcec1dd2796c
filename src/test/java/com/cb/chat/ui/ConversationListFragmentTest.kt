package com.cb.chat.ui

import account.AccountManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.startApp
import com.cb.waitFor
import com.cb.videocall.CommonCallManager
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ConversationListFragmentTest {
    private lateinit var userId: String

    @Before
    fun setUp() {
        startApp()
        userId = AccountManager.getInstance().currentUserId()
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun record(peerId: String, content: String, seconds: Long) = CommonCallManager.saveCallRecord(
        userId, peerId, CallRecordMessage().apply { message_content = content; duration = seconds }
    )

    @Test
    fun aCallRecordAppearsInTheMessageList() {
        record("2002", "Missed call", 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConversationListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_conversation_list)!!
        waitFor {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.any {
                it.findViewById<TextView>(R.id.tv_message)!!.text.toString() == "Missed call" &&
                    it.findViewById<TextView>(R.id.tv_name)!!.text.toString() == "Maya"
            }
        }
    }
}
