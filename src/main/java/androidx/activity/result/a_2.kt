package androidx.activity.result

import com.cb.basics.AppAlertDialog
import com.cb.videocall.activity.CallActivity

/** Confirm action chosen by [b]; 6 hangs up [a]'s call. */
class a_2(@JvmField val a: CallActivity, @JvmField val b: Int) : AppAlertDialog.ConfirmListener {
    override fun onConfirm() {
        if (b == 6) a.hangUp()
    }
}
