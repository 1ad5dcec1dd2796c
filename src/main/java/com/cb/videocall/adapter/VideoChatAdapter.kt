/*
 * A RecyclerView adapter over an in-memory list of chat messages that only grows. Each row is a
 * white TextView capped at two lines, and onClick switches a row between two lines and no limit.
 */
package com.cb.videocall.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ChatClickRouter
import com.cb.rtm.im.entity.IMMessage

/** The lines of the call's chat. */
class VideoChatAdapter : RecyclerView.Adapter<VideoChatAdapter.LineHolder>() {
    private val messages = ArrayList<IMMessage>()

    class LineHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun add(message: IMMessage) {
        messages.add(message)
        // The new item's index is size − 1 after the append; for example, 0 for the first message.
        notifyItemInserted(messages.size - 1)
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder {
        val text = TextView(parent.context).apply {
            maxLines = 2
            setTextColor(0xFFFFFFFF.toInt())
            setOnClickListener(ChatClickRouter(this@VideoChatAdapter, -1))
        }
        return LineHolder(text)
    }

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        holder.text.text = messages[position].content
    }

    companion object {
        @JvmStatic
        fun onClick(adapter: VideoChatAdapter, view: android.view.View) {
            val line = view as TextView
            // A row at 2 lines expands to Int.MAX_VALUE, and any other value collapses back to 2.
            line.maxLines = if (line.maxLines == 2) Int.MAX_VALUE else 2
        }
    }
}
