/*
 * Acts as a second integer-keyed click dispatcher, like ChatClickRouter but with its own
 * numbering, so the same kind value reaches a different handler in each. Each kind expects a
 * target of one type, and a mismatch throws when the view is clicked. Values outside 0 to 13 go to
 * the PNAPIContentInfoView branch.
 */
package app.ui

import android.util.Log
import android.view.View
import com.cb.basics.AdAwardDialog
import com.cb.chat.dialog.NonPayingUserDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.discover.dialog.MatchResultDialog
import com.cb.homeui.adapter.CardAnchorAdapter
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.main.MainActivity
import com.cb.mineui.activity.PhoneBindingActivity
import com.cb.rtc.RtcManager
import com.cb.storeui.dialog.InsufficientBalanceDialog
import com.cb.storeui.dialog.PayInsufficientDialog
import com.cb.storeui.dialog.UnLockingPrivateImg9014Dialog
import com.cb.storeui.vip.VipPurchaseActivity
import com.cb.videocall.activity.CallActivity
import com.inmobi.media.p4_2
import com.net.httpworker.response.CardAnchor
import net.pubnative.lite.sdk.views.PNAPIContentInfoView

class ViewClickRouter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> AdAwardDialog.onClick(target as AdAwardDialog, v)
            1 -> NonPayingUserDialog.onClick(target as NonPayingUserDialog, v)
            2 -> ChattingActivity.onClick(target as ChattingActivity, v)
            3 -> MatchResultDialog.onClick(target as MatchResultDialog, v)
            // The target here is a CardAnchor data item, not the adapter.
            4 -> CardAnchorAdapter.onClick(target as CardAnchor, v)
            5 -> AnchorProfileActivity.onClick(target as AnchorProfileActivity, v)
            6 -> MainActivity.onMessageTabClick(target as MainActivity, v)
            7 -> PhoneBindingActivity.onClick(target as PhoneBindingActivity, v)
            8 -> InsufficientBalanceDialog.onClick(target as InsufficientBalanceDialog, v)
            9 -> PayInsufficientDialog.onClick(target as PayInsufficientDialog, v)
            10 -> UnLockingPrivateImg9014Dialog.onClick(target as UnLockingPrivateImg9014Dialog, v)
            11 -> VipPurchaseActivity.onClick(target as VipPurchaseActivity, v)
            12 -> {
                // Toggles the local microphone and mirrors the new state on the button
                val holder = target as CallActivity.CallingHolder
                val binding = holder.binding
                // If the binding or the mike view is null, the click does nothing.
                binding?.flMike?.let { view ->
                    val mSelected = view.isActivated
                    val manager = RtcManager.get()
                    if (manager.initialized) {
                        manager.rtcEngine?.muteLocalAudioStream(mSelected)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // The flag flips even when the manager is not initialized and no mute call was
                    // made.
                    holder.binding?.flMike?.isActivated = !mSelected
                }
            }
            13 -> p4_2.a(target as p4_2, v)
            else -> PNAPIContentInfoView.c(target as PNAPIContentInfoView, v)
        }
    }
}
