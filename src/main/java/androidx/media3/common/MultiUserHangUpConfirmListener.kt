package androidx.media3.common

import com.cb.basics.AppAlertDialog
import com.cb.videocall.activity.CallActivity

/** Confirm action chosen by [kind]; 4 hangs up [activity]'s call. */
class MultiUserHangUpConfirmListener(@JvmField val activity: CallActivity, @JvmField val kind: Int) : AppAlertDialog.ConfirmListener {
    override fun onConfirm() {
        if (kind == 4) activity.hangUp()
    }
}
