/*
 * Posts an empty-text translation result to the adapter for the given message and position.
 */
package callbacks

import com.cb.chat.adapter.ChattingAdapter
import conversation.ConversationInfo

// 轻量 Runnable
class TranslateRunnable(
    val position: Int,
    val adapter: ChattingAdapter,
    val message: ConversationInfo,
) : Runnable {
    override fun run() {
        adapter.translateResult("", position, message)
    }
}
