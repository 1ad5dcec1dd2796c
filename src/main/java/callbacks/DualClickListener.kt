/*
 * Dispatches a click by kind to one of two static handlers or, for any other kind, opens the gift
 * panel from a call screen. In that default branch first is the CallingHolder and second the
 * CallActivity, the reverse of the order DialogClickListener uses for the same pair.
 */
package callbacks

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.cb.chat.adapter.ConversationHeaderAdapter
import com.cb.router.provider.GiftServiceProvider
import com.cb.storeui.dialog.Package20301Dialog
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.GiftDialogCallback
import conversation.ConversationInfo
import analytics.Analytics

// DualClickListener
class DualClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> ConversationHeaderAdapter.onHeaderItemClick(first as TextView, second as ConversationInfo, v)
            1 -> Package20301Dialog.onPackageClick(first as ValueAnimator, second as Package20301Dialog, v)
            else -> {
                // 打开礼物面板并上报打点
                val holder = first as CallActivity.CallingHolder
                val callActivity = second as CallActivity
                val context = v.context
                holder.prepareForDialog()
                // The gift dialog is skipped when the view has no context, but the pay source and
                // the analytics event are still recorded.
                if (context != null) {
                    GiftServiceProvider.showGiftDialog(context, GiftDialogCallback(callActivity, context))
                }
                callActivity.setPaySource("video_send_gift")
                Analytics.logEvent("video_call_gift_drawer", mutableMapOf<String, String>().apply {
                    put("anchor_id", CommonCallManager.instance.anchorId().toString())
                })
            }
        }
    }
}
