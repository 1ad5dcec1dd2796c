package config

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import account.AccountManager
import android.view.View
import app.picker.MessagePrompt
import com.cb.http.repository.ReportRepo
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity

/** The app's settings. */
object AppSettings {
    @JvmField
    var baseUrl = "http://127.0.0.1"

    @JvmField
    var h5Url = "http://127.0.0.1"

    /** The presence websocket, launched at start for a logged-in account. */
    @JvmField
    var socketUrl = "ws://127.0.0.1/ws"

    /** Host of the translation service; its port is always 8000. */
    @JvmField
    var translateHost = "127.0.0.1"

    /** HMAC secret of the device token (JwtAndTimeUtils.createJwt); none is built in. */
    @JvmField
    var jwtSecret = ""

    @JvmField
    var appId = 0

    @JvmField
    var appKey: String? = ""

    @JvmField
    var platform: Any = "android"

    @JvmField
    var shareTextPrefix = "Come and chat with me: "

    /** 4 turns on the ad SDK's verbose logging and test device. */
    @JvmField
    var debugLevel = 0

    val userId: String?
        get() = AccountManager.getInstance().userId

    val sessionToken: String?
        get() = AccountManager.getInstance().token

    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        check(expression) { message }
    }

    /** A tap in the call screen's "more" menu: the report item reports the anchor. */
    @JvmStatic
    fun handleCallClick(activity: CallActivity, view: View) {
        val anchorId = CommonCallManager.instance.anchorId()?.toIntOrNull() ?: return
        if (view.id != R.id.tv_report) return
        ReportRepo.reportEvent(anchorId, "report")
        MessagePrompt.getInstance().show(0, activity.getString(R.string.call_report_done))
    }

    @JvmStatic
    fun showSoftInput(activity: Activity, editText: EditText?) {
        if (editText == null) return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
