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

// Shared click listener; [a] selects which handler runs on [b].
class d_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts b to the type paired with its index, so a wrong pairing throws
        // ClassCastException on click rather than at construction.
        when (a) {
            0 -> c_2.a(b as c_2, view)
            // Indexes 1 and 10 only dismiss the dialog and call no handler.
            1 -> (b as AdCloseDialog).dismiss()
            2 -> ClearConversationDialog.handleClick(b as ClearConversationDialog, view)
            3 -> MatchActivity.handleClick(b as MatchActivity, view)
            4 -> MatchSuccessDialog.handleClick(b as MatchSuccessDialog, view)
            5 -> FeedNewFragment.handleClick(b as FeedNewFragment, view)
            6 -> AnchorProfileActivity.handleClick(b as AnchorProfileActivity, view)
            7 -> LookAdGetCoinDialog.handleClick(b as LookAdGetCoinDialog, view)
            8 -> MineReviewFragment.openLevel(b as MineReviewFragment, view)
            9 -> (b as FavLanguageActivity).handleSaveClick(view)
            10 -> (b as CloseableDialog).dismiss()
            11 -> BecomeVipDialog.handleClick(b as BecomeVipDialog, view)
            12 -> LeavePayDialog.handleClick(b as LeavePayDialog, view)
            13 -> PayResultDialog.handleClick(b as PayResultDialog, view)
            14 -> UnLockingPrivateVideo9015Dialog.handleClick(
                b as UnLockingPrivateVideo9015Dialog,
                view
            )

            15 -> VipPurchaseActivity.handleClick(b as VipPurchaseActivity, view)
            else -> {
                (b as CallActivity.CallingHolder).run {
                    // Any a outside 0..15, negatives included, reaches this branch and treats b as
                    // a CallingHolder; release runs before the hang-up call.
                    release()
                    callController.end()
                }
            }
        }
    }
}
