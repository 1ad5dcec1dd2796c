/*
 * Binds each ConversationInfo in items to a row showing the name (falling back to the peer id),
 * avatar, country flag, last message, time, unread badge and online dot. Assigning items notifies
 * nothing, so a caller must call a notify method after replacing the list.
 */
package com.cb.chat.adapter

import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.cb.chat.databinding.ItemConversationListReviewBinding
import com.cb.chat.openChat
import conversation.ConversationInfo
import image.ImageLoader

/** The conversation rows of the message tab; a tapped row opens its chat. */
class ConversationListAdapter : RecyclerView.Adapter<ConversationListAdapter.Holder>() {
    var items: List<ConversationInfo> = emptyList()

    class Holder(val binding: ItemConversationListReviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemConversationListReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = items[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.tvName.text = info.name ?: info.peerId
        ImageLoader.display(context, info.avatar, binding.ivAvatar, R.drawable.img_round_default_avatar)
        // The flag view is hidden whenever the conversation has no country icon.
        binding.countryImg.visibility = if (info.countryIcon == null) View.GONE else View.VISIBLE
        ImageLoader.display(context, info.countryIcon, binding.countryImg, R.drawable.shape_placeholder)
        binding.tvMessage.text = info.lastMessage
        // Times are epoch milliseconds. Zero shows nothing, a time today shows HH:mm, and any
        // other time shows its yyyy-MM-dd date.
        binding.tvTime.text = when {
            info.time == 0L -> ""
            DateUtils.isToday(info.time) -> DateFormat.format("HH:mm", info.time)
            else -> DateFormat.format("yyyy-MM-dd", info.time)
        }
        // The text is always set, but the badge is shown only for a positive count.
        binding.tvNewCount.text = info.unreadCount.toString()
        binding.tvNewCount.visibility = if (info.unreadCount > 0) View.VISIBLE else View.GONE
        // online values 1, 2 and 3 pick the offline, busy and online dots. Any other value gives
        // 0, which clears the image and hides the view.
        val online = when (info.online) {
            1 -> R.drawable.ic_point_offline_review
            2 -> R.drawable.ic_point_busy_review
            3 -> R.drawable.ic_point_online_review
            else -> 0
        }
        binding.onlineStatusImg.setImageResource(online)
        binding.onlineStatusImg.visibility = if (online == 0) View.GONE else View.VISIBLE
        binding.root.setOnClickListener { openChat(it.context, info.peerId) }
    }
}
