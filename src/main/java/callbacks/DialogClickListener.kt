/*
 * Routes a click to a handler chosen by kind, casting first and second to the types that branch
 * expects, so a wrong pairing throws ClassCastException at click time. Kinds 0 to 2 forward the
 * view to static handlers on adapters or a dialog. Any other kind treats first as a CallActivity
 * and second as its CallingHolder and asks for confirmation before hanging up.
 */
package callbacks

import android.os.Bundle
import android.view.View
import androidx.media3.common.MultiUserHangUpConfirmListener
import com.cb.basics.AppAlertDialog
import com.cb.chat.adapter.LikeMeHorAdapter
import com.cb.chat.databinding.DialogTranslateBinding
import com.cb.chat.dialog.TranslateDialog
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity

// DialogClickListener
class DialogClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> LikeMeHorAdapter.onAnchorClick(
                first as LikeMeHorAdapter,
                second as com.net.httpworker.entity.anchor.LikeMeAnchor,
                v
            )
            1 -> TranslateDialog.onTranslateClick(
                second as DialogTranslateBinding, first as TranslateDialog, v
            )
            2 -> RankHeaderAdapter.onRankItemClick(
                first as RankHeaderAdapter,
                second as com.net.httpworker.entity.RankData, v
            )
            else -> {
                val callActivity = first as CallActivity
                val holder = second as CallActivity.CallingHolder
                val multiUser = callActivity.isEnable
                // The holder is prepared and the dialog shown only when isEnable is true;
                // otherwise this click does nothing.
                if (multiUser) {
                    val context = v.context
                    holder.prepareForDialog()
                    val tipTitle = context.getString(R.string.hang_up)
                    val tipContent = context.getString(R.string.hang_up_tip)
                    val dialogCtrl = AppAlertDialog()
                    dialogCtrl.setOnButtonClickListener(
                        MultiUserHangUpConfirmListener(
                            callActivity,
                            4
                        )
                    )
                    // The confirm button reuses the hang_up title string, the message is the
                    // hang_up_tip text, and the cancel text is passed as an empty string.
                    val bundle = Bundle().apply {
                        putString("message", tipContent)
                        putString("cancelText", "")
                        putString("confirmText", tipTitle)
                    }
                    dialogCtrl.showDialog(context, bundle)
                }
            }
        }
    }
}
