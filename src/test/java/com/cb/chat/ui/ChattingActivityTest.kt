/*
 * Opens ChattingActivity for peer 2001 and checks three paths. The first loads the peer name and
 * conversation and then appends a sent text. The second translates a peer's message into the app's
 * language under it. The third clears the conversation and empties the list. Messages are put in
 * through recordCall or MessageService before the activity is built, so they are present when it
 * loads. The RecyclerView is measured and laid out by hand before its rows are read.
 */
package com.cb.chat.ui

import com.cb.AppTest
import com.cb.recordCall
import account.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.chat.dialog.TranslateDialog
import com.cb.rtm.im.entity.IMMessage
import locale.LocaleUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.TranslateStub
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
        // A 65-second call record becomes the last row, shown as its content followed by 1:05.
        recordCall("2001", "Video call", 65)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java)
            .putExtra("peerId", "2001").putExtra("isCustomService", false)
        val activity = Robolectric.buildActivity(ChattingActivity::class.java, intent).setup().get()

        // The peer's name comes from the backend, so the looper runs until it appears.
        waitFor { activity.findViewById<TextView>(R.id.tv_chat_name)!!.text.toString() == "Lina" }
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat_messages)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val last = list.getChildAt(list.childCount - 1)
        assertEquals("Video call 1:05", last.findViewById<TextView>(R.id.tv_chat_content)!!.text.toString())

        // The count is taken before sending, so one more item shows the text reached the list as
        // well as the message store.
        val shown = list.adapter!!.itemCount
        activity.findViewById<EditText>(R.id.et_chat_input)!!.setText("Hello")
        activity.findViewById<TextView>(R.id.tv_chat_send)!!.performClick()
        val messages = (IMCore.getService(MessageService::class.java) as MessageService).getMessages(AccountManager.getInstance().currentUserId(), "2001")
        assertEquals("Hello", messages.last().content)
        assertEquals(shown + 1, list.adapter!!.itemCount)
    }

    @Test
    fun aPeersTextIsTranslatedUnderItsMessageAndAFailureShowsNone() {
        val app = RuntimeEnvironment.getApplication()
        TranslateStub.start()
        (IMCore.getService(MessageService::class.java) as MessageService)
            .insertMessage(IMMessage("2001", AccountManager.getInstance().currentUserId(), IMMessage.TYPE_TEXT, "hello"))
        val intent = Intent(app, ChattingActivity::class.java).putExtra("peerId", "2001").putExtra("isCustomService", false)
        val activity = Robolectric.buildActivity(ChattingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat_messages)!!
        // Lays the list out again before each read, so that the row is rebuilt after each
        // translation.
        val row = { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.getChildAt(0) }
        // Tapping the message text opens a TranslateDialog, and its translate button starts the
        // request.
        val translate = {
            row().findViewById<TextView>(R.id.tv_chat_content)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog() as TranslateDialog
            dialog.findViewById<TextView>(R.id.btn_translate)!!.performClick()
            dialog
        }

        val failed = translate() // the stand-in has no words for the app's English
        waitFor { failed.findViewById<TextView>(R.id.tv_translate_result)!!.text.toString() == "Translation failed" }
        // Idling lets the failure reach the row, which must keep its translation view hidden.
        shadowOf(getMainLooper()).idle()
        assertEquals(View.GONE, row().findViewById<TextView>(R.id.tv_chat_translation)!!.visibility)

        // The language preference set to fr becomes the target of the next translation, which
        // TranslateStub answers with bonjour.
        app.getSharedPreferences(LocaleUtils.PREFS, Context.MODE_PRIVATE).edit().putString("language", "fr").commit()
        translate()
        waitFor { row().findViewById<TextView>(R.id.tv_chat_translation)!!.text.toString() == "bonjour" }
        TranslateStub.stop()
    }

    @Test
    fun clearingTheConversationEmptiesTheChat() {
        recordCall("2001", "Video call", 65)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "2001")
        val activity = Robolectric.buildActivity(ChattingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chat_messages)!!
        // Only the recorded call is in the conversation, so the list starts with one item.
        assertEquals(1, list.adapter!!.itemCount)

        // The more button adds MessageMoreFuncDialog as a fragment, so the looper is idled before
        // looking it up. Its clear item opens ClearConversationDialog, whose action button does
        // the clearing.
        activity.findViewById<View>(R.id.tv_chat_more)!!.performClick()
        shadowOf(getMainLooper()).idle()
        val more = activity.supportFragmentManager.fragments.single { it is MessageMoreFuncDialog }
        more.requireView().findViewById<View>(R.id.tv_more_clear)!!.performClick()
        (ShadowDialog.getLatestDialog() as ClearConversationDialog).findViewById<View>(R.id.btn_dialog_action)!!.performClick()
        assertEquals(0, list.adapter!!.itemCount)
    }
}
