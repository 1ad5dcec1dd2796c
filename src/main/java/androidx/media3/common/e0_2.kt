package androidx.media3.common

import com.cb.basics.AppAlertDialog
import com.cb.videocall.activity.CallActivity

/** Confirm action chosen by [b]; 4 hangs up [a]'s call. */
class e0_2(@JvmField val a: CallActivity, @JvmField val b: Int) : AppAlertDialog.ConfirmListener {
    override fun onConfirm() {
        if (b == 4) a.hangUp()
    }
}
