/*
 * Acts as one click listener that dispatches by an integer kind to one handler per screen or
 * dialog. The target must be the matching type for that kind, or the cast throws
 * ClassCastException when the view is clicked.
 */
package app.ui

import android.app.Activity
import android.view.View
import app.ad.AdManager
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.chat.dialog.NonPayingUserDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.discover.dialog.MatchSuccessDialog
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.CountryFilterPopupA
import com.cb.main.MainActivity
import com.cb.mineui.activity.PhoneBindingActivity
import com.cb.storeui.dialog.AnchorSubscribeDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.dialog.UnLockingPrivateImg9014Dialog
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.adapter.VideoChatAdapter

class ChatClickRouter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * Kinds 0 to 14 have their own branch, and any other value falls through to VideoChatAdapter.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 is the close action of AdCloseDialog.
            0 -> {
                val dialog = target as AdCloseDialog
                val context = dialog.dialogContext
                // When the dialog was built from an Activity, that activity is finished before the
                // dialog is dismissed.
                if (context is Activity) {
                    context.finish()
                }

                val adManager = AdManager.INSTANCE
                // Only when a reward is held, any pending closeRunnable is removed before a new
                // post. This leaves one run pending, 1000 ms after the latest click.
                if (adManager.reward != null) {
                    adManager.handler.removeCallbacks(adManager.closeRunnable)
                    adManager.handler.postDelayed(adManager.closeRunnable, 1000L)
                }
                dialog.dismiss()
            }
            // For this kind the target is a String, not a view owner.
            1 -> ChattingAdapter.onClick(v, target as String)
            2 -> ClearConversationDialog.onClick(target as ClearConversationDialog, v)
            3 -> NonPayingUserDialog.handleClick(target as NonPayingUserDialog, v)
            4 -> ChattingActivity.handleClick(target as ChattingActivity, v)
            5 -> MatchSuccessDialog.onClick(target as MatchSuccessDialog, v)
            6 -> AnchorProfileActivity.handleClick(target as AnchorProfileActivity, v)
            7 -> CountryFilterPopupA.onClick(target as CountryFilterPopupA, v)
            8 -> MainActivity.onMineTabClick(target as MainActivity, v)
            9 -> PhoneBindingActivity.handleClick(target as PhoneBindingActivity, v)
            10 -> AnchorSubscribeDialog.onClick(target as AnchorSubscribeDialog, v)
            11 -> LeavePayDialog.onClick(target as LeavePayDialog, v)
            12 -> PayResultDialog.onClick(target as PayResultDialog, v)
            13 -> UnLockingPrivateImg9014Dialog.handleClick(target as UnLockingPrivateImg9014Dialog, v)
            // Kind 14 ends the call through the holder's controller and uses no view handler.
            14 -> (target as CallActivity.CallingHolder).callController.end()
            else -> VideoChatAdapter.onClick(target as VideoChatAdapter, v)
        }
    }
}
