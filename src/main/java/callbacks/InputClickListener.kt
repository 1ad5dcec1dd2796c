/*
 * Dispatches a click by kind. Kinds 0 and 1 forward to static adapter handlers, and any other kind
 * sends the text typed in the call screen's message input as a chat message to the current anchor.
 */
package callbacks

import android.view.View
import android.widget.ImageView
import com.cb.call.presenter.CallPresenter
import com.cb.chat.adapter.PrivateMediaAdapter
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.ui.view.video.EmptyControlVideo

// InputClickListener
class InputClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> PrivateMediaAdapter.onMediaClick(
                first as EmptyControlVideo,
                second as ImageView, v
            )
            1 -> RankHeaderAdapter.onRankUserClick(
                first as RankHeaderAdapter,
                second as com.net.httpworker.entity.RankData, v
            )
            else -> {
                val holder = first as CallActivity.CallingHolder
                val callActivity = second as CallActivity
                // If the binding or input is missing, editText is null and is still passed on; the
                // send is skipped only when getPresenter() returns null.
                val editText = holder.binding?.etMessageInput?.text?.toString()
                (callActivity.getPresenter() as CallPresenter?)
                    ?.sendTextMessage(editText, CommonCallManager.instance.anchorId())
                // The input is cleared after every attempt, whether or not a presenter was
                // present.
                holder.binding?.etMessageInput?.setText("")
            }
        }
    }
}
