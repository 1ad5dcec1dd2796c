/*
 * Kind 0 forwards to ChattingAdapter for an official VIP message; any other kind toggles the local
 * camera in a call, using the view's selected state as the switch. Selected mutes the local video
 * stream and may drop a view from the local preview layout; unselected unmutes and sets up the
 * local view again through the call manager's UI callback. Either way the other side gets a toast
 * message, but only once a call has connected.
 */
package callbacks

import android.util.Log
import android.view.View
import androidx.core.view.children
import com.cb.call.CallManager
import com.cb.chat.adapter.ChattingAdapter
import com.cb.rtc.RtcManager
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity
import java.util.Objects

// MultiActionClickListener
class MultiActionClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> ChattingAdapter.onOfficialVipMessageClick(
                first as com.cb.rtm.im.entity.custom.OfficialVipMessage,
                second as ChattingAdapter,
                v
            )
            else -> {
                // 切换本地摄像头开关，通话中时提示对方
                val holder = first as CallActivity.CallingHolder
                val callActivity = second as CallActivity
                val anchorId = CommonCallManager.instance.anchorId()
                // Flipped first, so all later checks read the new state: clicking an unselected
                // view mutes, clicking a selected one unmutes.
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    val rtcManager = RtcManager.get()
                    // When the engine isn't initialized only an error is logged; the state flip
                    // and the rest of the branch still go ahead.
                    if (rtcManager.initialized) {
                        rtcManager.rtcEngine?.muteLocalVideoStream(true)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    val localViewLayout = holder.binding?.localViewLayout ?: return
                    // 仅读取子 View 数量与内容，结果不使用
                    localViewLayout.childCount
                    holder.binding?.localViewLayout?.childCount
                    holder.binding?.localViewLayout?.children?.forEach { child ->
                        Objects.toString(child)
                    }
                    val childCount = holder.binding?.localViewLayout?.childCount
                    // More than two children removes the first, e.g. three children leave two.
                    if (childCount!! > 2) {
                        holder.binding?.localViewLayout?.removeViewAt(0)
                    }
                } else {
                    val manager: CallManager = CommonCallManager.instance
                    val rtcManager = RtcManager.get()
                    if (rtcManager.initialized) {
                        rtcManager.rtcEngine?.muteLocalVideoStream(false)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // The local user is fromUserId when this side is the caller and toUserId
                    // otherwise, parsed from a string to an Int.
                    val localUid = if (manager.isCaller()) manager.fromUserId() else manager.toUserId()
                    val uiCallback = manager.uiCallback
                    if (uiCallback != null) {
                        val uid = localUid?.let { Integer.parseInt(it) }
                        uiCallback.setupLocalView(uid!!)
                    }
                }
                val tipMsg = callActivity.getString(
                    if (v.isSelected) R.string.user_close_camera
                    else R.string.user_open_camera
                )
                if (CommonCallManager.instance.connectedCount > 0) {
                    callActivity.getPresenter()?.sendToastMessageText(tipMsg, anchorId)
                }
            }
        }
    }
}
