package com.applovin.impl.a.a.b.a

import android.view.View
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.discover.MatchActivity
import com.cb.discover.dialog.MatchSuccessDialog
import com.cb.homeui.FeedNewFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.LookAdGetCoinDialog
import com.cb.mineui.MineReviewFragment
import com.cb.mineui.activity.FavLanguageActivity
import com.cb.storeui.dialog.BecomeVipDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.dialog.UnLockingPrivateVideo9015Dialog
import com.cb.storeui.vip.VipPurchaseActivity
import com.cb.videocall.activity.CallActivity
import dialog.CloseableDialog
import app.ui.AdCloseDialog

// Shared click listener; [kind] selects which handler runs on [target].
class SharedClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts target to the type paired with its index, so a wrong pairing throws
        // ClassCastException on click rather than at construction.
        when (kind) {
            0 -> c_2.a(target as c_2, view)
            // Indexes 1 and 10 only dismiss the dialog and call no handler.
            1 -> (target as AdCloseDialog).dismiss()
            2 -> ClearConversationDialog.handleClick(target as ClearConversationDialog, view)
            3 -> MatchActivity.handleClick(target as MatchActivity, view)
            4 -> MatchSuccessDialog.handleClick(target as MatchSuccessDialog, view)
            5 -> FeedNewFragment.handleClick(target as FeedNewFragment, view)
            6 -> AnchorProfileActivity.handleClick(target as AnchorProfileActivity, view)
            7 -> LookAdGetCoinDialog.handleClick(target as LookAdGetCoinDialog, view)
            8 -> MineReviewFragment.openLevel(target as MineReviewFragment, view)
            9 -> (target as FavLanguageActivity).handleSaveClick(view)
            10 -> (target as CloseableDialog).dismiss()
            11 -> BecomeVipDialog.handleClick(target as BecomeVipDialog, view)
            12 -> LeavePayDialog.handleClick(target as LeavePayDialog, view)
            13 -> PayResultDialog.handleClick(target as PayResultDialog, view)
            14 -> UnLockingPrivateVideo9015Dialog.handleClick(
                target as UnLockingPrivateVideo9015Dialog,
                view
            )

            15 -> VipPurchaseActivity.handleClick(target as VipPurchaseActivity, view)
            else -> {
                (target as CallActivity.CallingHolder).run {
                    // Any kind outside 0..15, negatives included, reaches this branch and treats target as
                    // a CallingHolder; release runs before the hang-up call.
                    release()
                    callController.end()
                }
            }
        }
    }
}
