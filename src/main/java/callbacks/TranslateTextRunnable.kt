/*
 * Delivers possibly null translated text to adapter.translateResult for the given message and
 * position when run.
 */
package callbacks

import com.cb.chat.adapter.ChattingAdapter
import conversation.ConversationInfo

class TranslateTextRunnable(
    val adapter: ChattingAdapter,
    val text: String?,
    val position: Int,
    val message: ConversationInfo,
) : Runnable {
    override fun run() {
        adapter.translateResult(text, position, message)
    }
}
