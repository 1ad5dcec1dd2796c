package app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cb.router.provider.DialogProvider
import app.picker.TopActivityHolder

/**
 * Turns a dialog code and an optional argument bundle into one call on DialogProvider, shown on
 * the current top activity. Guards run in order, each returning early: a blocked holder, a bundle
 * whose isFilter is true, then a null code. Several codes share a branch and reach the same
 * provider call. Any code with no branch shows nothing.
 */
fun showDialogByCode(code: String?, requestBody: Bundle?) {
    val holder = TopActivityHolder.instance
    // Checked before the activity is looked up, so a blocked holder skips everything.
    if (holder.isBlocked) return
    val context = holder.currentActivity()
    if (requestBody?.getBoolean("isFilter") == true) return
    // Without a bundle the source is -1. With a bundle that lacks the key, Bundle.getInt gives 0.
    val source = requestBody?.getInt("source") ?: -1
    if (code == null) return
    when (code) {
        "8001" -> DialogProvider.show8001(context, source, null)
        "8101", "20100" -> DialogProvider.show8101(context, source, null)
        "8201" -> DialogProvider.show8201(context)
        "8202" -> DialogProvider.show8202(context)
        "8203" -> DialogProvider.show8203(context, code, null)
        "8204" -> DialogProvider.show8204(context, code, null)
        "8205" -> DialogProvider.show8205(context, code, null)
        "8301", "20300" -> DialogProvider.show20300(context, requestBody)
        "8303" -> DialogProvider.show8303(context, source, null)
        "8401" -> DialogProvider.show8401(context, source, null)
        "8402" -> DialogProvider.show8402(context, source, null)
        "8501" -> DialogProvider.show8501(context, code, null)
        "8502" -> DialogProvider.show8502(context, code, null)
        "8503" -> DialogProvider.show8503(context, code, null)
        "8504" -> DialogProvider.show8504(context, code, null)
        "8601" -> DialogProvider.show8601(context, requestBody ?: Bundle())
        "8602" -> DialogProvider.show8602(context)
        "8603", "20500" -> DialogProvider.show8603(context)
        "9001", "20401" -> DialogProvider.show9001(context, requestBody)
        "9002", "20400" -> DialogProvider.show9002(context, requestBody)
        "9003", "20402" -> DialogProvider.show9003(context, requestBody)
        "9004" -> {
            // The caller's bundle is changed in place and any "type" already in it is overwritten
            // with 9004. A new bundle is made only when none was passed.
            val dataBundle = requestBody?.apply { putInt("type", 9004) } ?: bundleOf("type" to 9004)
            DialogProvider.show9004(context, dataBundle)
        }
        "9005" -> {
            // Works as in the 9004 branch, with 9005 written into the caller's bundle or a fresh
            // one.
            val dataBundle = requestBody?.apply { putInt("type", 9005) } ?: bundleOf("type" to 9005)
            DialogProvider.show9005(context, dataBundle)
        }
        "9007" -> DialogProvider.show9007(context, requestBody)
        "9008" -> DialogProvider.show9008(context, requestBody)
        "9009" -> DialogProvider.show9009(context, requestBody)
        "9013" -> DialogProvider.show9013(context, requestBody)
        "9014" -> DialogProvider.show9014(context, requestBody)
        "9015" -> DialogProvider.show9015(context, requestBody)
        "20101" -> DialogProvider.show20101(context, requestBody)
        "20200" -> DialogProvider.show20200(context, requestBody)
        "20301" -> DialogProvider.show20301(context, requestBody)
    }
}
