package androidx.activity.result

import com.cb.basics.AppAlertDialog
import com.cb.videocall.activity.CallActivity

/** Confirm action chosen by [kind]; 6 hangs up [activity]'s call. */
class HangUpConfirmListener(@JvmField val activity: CallActivity, @JvmField val kind: Int) : AppAlertDialog.ConfirmListener {
    override fun onConfirm() {
        if (kind == 6) activity.hangUp()
    }
}
