package com.cb.chat.ui

import com.cb.AppTest
import com.cb.recordCall
import account.AccountManager
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.cb.rtm.im.IMCore
import com.cb.waitFor
import com.cb.rtm.im.service.MessageService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChattingActivityTest : AppTest() {
    @Test
    fun aChatFromACardShowsThePeerAndTheConversationThenSendsAText() {
        recordCall("2001", "Video call", 65)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java)
            .putExtra("peerId", "2001").putExtra("isCustomService", false)
        val activity = Robolectric.buildActivity(ChattingActivity::class.java, intent).setup().get()

        waitFor { activity.findViewById<TextView>(R.id.tv_chat_name)!!.text.toString() == "Lina" }
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat_messages)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val last = list.getChildAt(list.childCount - 1)
        assertEquals("Video call 1:05", last.findViewById<TextView>(R.id.tv_chat_content)!!.text.toString())

        val shown = list.adapter!!.itemCount
        activity.findViewById<EditText>(R.id.et_chat_input)!!.setText("Hello")
        activity.findViewById<TextView>(R.id.tv_chat_send)!!.performClick()
        val messages = (IMCore.getService(MessageService::class.java) as MessageService).getMessages(AccountManager.getInstance().currentUserId(), "2001")
        assertEquals("Hello", messages.last().content)
        assertEquals(shown + 1, list.adapter!!.itemCount)
    }
}
