/*
 * Builds a row of tabs from one string array. For the selected tab it builds a column of reply
 * rows from that tab's own string array. changeTab recolors the tabs and rebuilds the reply rows,
 * and onCreate selects tab 0. A tapped reply row's text goes to onReply and the dialog is
 * dismissed.
 */
package com.cb.chat.quickreply

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.click.TabClickListener
import callbacks.IndexedClickListener
import com.cb.chat.R

/** Ready-made replies in tabs; a tapped reply goes to onReply and closes the dialog. */
class QuickReplyDialog(context: Context, private val onReply: (String) -> Unit) : Dialog(context) {
    private lateinit var tabs: LinearLayout
    private lateinit var replies: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_quick_reply)
        tabs = findViewById<LinearLayout>(R.id.ll_quick_reply_tabs)!!
        replies = findViewById<LinearLayout>(R.id.ll_quick_replies)!!
        // Width 0 with weight 1 makes the tabs share the row equally; the height -2 is wrap
        // content.
        context.resources.getStringArray(R.array.chat_quick_reply_tabs).forEachIndexed { index, title ->
            tabs.addView(row(title, TabClickListener(this, index, 0)), LinearLayout.LayoutParams(0, -2, 1f))
        }
        changeTab(0)
    }

    /** Selects the tab at position and lists its replies. */
    fun changeTab(position: Int) {
        for (index in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(index) as TextView
            tab.setTextColor(context.getColor(if (index == position) R.color.chat_tab_selected else R.color.chat_tab_normal))
        }
        replies.removeAllViews()
        // position indexes REPLIES, so each tab title needs a matching entry there; this holds for
        // positions 0 and 1.
        context.resources.getStringArray(REPLIES[position]).forEach { replies.addView(row(it, IndexedClickListener(this, 2))) }
    }

    private fun row(text: String, listener: View.OnClickListener) = TextView(context).apply {
        this.text = text
        setPadding(24, 24, 24, 24)
        setOnClickListener(listener)
    }

    companion object {
        /**
         * Indexed by tab position: 0 holds the greeting replies, 1 the chat replies.
         */
        private val REPLIES = intArrayOf(R.array.chat_quick_replies_greeting, R.array.chat_quick_replies_chat)

        @JvmStatic
        fun onReplyClick(dialog: QuickReplyDialog, view: View) {
            // The reply is read back from the row's own text, so it is sent exactly as it is
            // displayed.
            dialog.onReply((view as TextView).text.toString())
            dialog.dismiss()
        }
    }
}
