/*
 * Maps a numeric kind to the click handler of one screen, dialog or adapter, passing target cast
 * to that owner's type along with the clicked view. One class serves many screens, so the kind
 * given at construction must match the type of target; a mismatch throws ClassCastException when
 * the click arrives, not when the listener is built.
 */
package callbacks

import android.view.View
import com.cb.chat.adapter.ConversationHeaderAdapter
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.chat.quickreply.QuickReplyDialog
import com.cb.chat.ui.FriendLogActivity
import com.cb.chat.ui.WhoLikeMeActivity
import com.cb.discover.dialog.GenderSelectionDialog
import com.cb.giftkit.GiftDialog
import com.cb.mineui.MineFragment
import com.cb.mineui.activity.EditProfileActivity
import com.cb.mineui.activity.PhoneBindingActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.dialog.ShareInvitedDialog
import com.cb.programkit.UnlockProDialog
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.dialog.FirstUseGiftDialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.pay.NewWebPayActivity
import com.cb.videocall.activity.CallActivity

// IndexedClickListener
class IndexedClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 through 15 each forward to a static method on the owner's class; any kind above
        // 16 or below 0 falls to the call-screen holder.
        when (kind) {
            0 -> ConversationHeaderAdapter.onHeaderClick(target as ConversationHeaderAdapter, v)
            1 -> MessageMoreFuncDialog.onFuncClick(target as MessageMoreFuncDialog, v)
            2 -> QuickReplyDialog.onReplyClick(target as QuickReplyDialog, v)
            3 -> FriendLogActivity.onFriendLogClick(target as FriendLogActivity, v)
            4 -> WhoLikeMeActivity.onWhoLikeMeClick(target as WhoLikeMeActivity, v)
            5 -> GenderSelectionDialog.onGenderClick(target as GenderSelectionDialog, v)
            6 -> GiftDialog.onGiftClick(target as GiftDialog, v)
            7 -> MineFragment.onMineItemClick(target as MineFragment, v)
            8 -> EditProfileActivity.onEditProfileClick(target as EditProfileActivity, v)
            9 -> PhoneBindingActivity.onPhoneBindingClick(target as PhoneBindingActivity, v)
            10 -> SettingActivity.onSettingClick(target as SettingActivity, v)
            11 -> ShareInvitedDialog.onShareClick(target as ShareInvitedDialog, v)
            12 -> UnlockProDialog.onUnlockClick(target as UnlockProDialog, v)
            13 -> DiamondsActivity.onDiamondsClick(target as DiamondsActivity, v)
            14 -> FirstUseGiftDialog.onFirstUseGiftClick(target as FirstUseGiftDialog, v)
            15 -> UnLockingAd9002Dialog.onUnlockingAdClick(target as UnLockingAd9002Dialog, v)
            // Kind 16 handles the click itself by finishing the payment activity instead of
            // calling a static handler.
            16 -> (target as NewWebPayActivity).finish()
            else -> (target as CallActivity.CallingHolder).handleClick()
        }
    }
}
