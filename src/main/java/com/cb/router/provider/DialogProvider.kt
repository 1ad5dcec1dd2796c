/*
 * Shows the dialog for each numbered code that other modules ask for. Every method goes through
 * show, which skips a null context, builds the dialog, attaches the dismiss listener and shows it.
 * Most codes go through showCode, a CloseableDialog whose notice text names the code. 8101, 8503,
 * 9002, 9014, 9015 and 20301 get their own dialog classes instead.
 */
package com.cb.router.provider

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.cb.storeui.R
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.storeui.dialog.Package20301Dialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.dialog.UnLockingPrivateImg9014Dialog
import com.cb.storeui.dialog.UnLockingPrivateVideo9015Dialog
import com.cb.storeui.dialog.WatchAd8503Dialog
import dialog.CloseableDialog

/** Shows each code's dialog: its own class where it has one, else a plain CloseableDialog. */
object DialogProvider {

    /**
     * create is called only after the null check, so dialog classes always get a real context.
     */
    private fun show(context: Context?, listener: DialogInterface.OnDismissListener?, create: (Context) -> Dialog) {
        if (context == null) return
        // Android's setOnDismissListener accepts null, so callers without a listener just leave
        // the dialog with none.
        create(context).apply { setOnDismissListener(listener) }.show()
    }

    /**
     * The notice is store_dialog_notice formatted with the code string, so the code shown is
     * whatever string is passed in.
     */
    private fun showCode(context: Context?, code: String, listener: DialogInterface.OnDismissListener? = null) =
        show(context, listener) { CloseableDialog(it, it.getString(R.string.store_dialog_notice, code)) }

    fun show8001(context: Context?, source: Int, listener: DialogInterface.OnDismissListener?) = showCode(context, "8001", listener)
    /**
     * The source number goes on to CoinChargeDialog; this is the only path here that uses it.
     */
    fun show8101(context: Context?, source: Int, listener: DialogInterface.OnDismissListener?) = show(context, listener) { CoinChargeDialog(it, source) }
    fun show8201(context: Context?) = showCode(context, "8201")
    fun show8202(context: Context?) = showCode(context, "8202")
    /**
     * These pass the caller's code through, so show8203 called with "8210" shows 8210, not 8203.
     */
    fun show8203(context: Context?, code: String, listener: DialogInterface.OnDismissListener?) = showCode(context, code, listener)
    fun show8204(context: Context?, code: String, listener: DialogInterface.OnDismissListener?) = showCode(context, code, listener)
    fun show8205(context: Context?, code: String, listener: DialogInterface.OnDismissListener?) = showCode(context, code, listener)
    fun show20300(context: Context?, data: Bundle?) = showCode(context, "20300")
    fun show8303(context: Context?, source: Int, listener: DialogInterface.OnDismissListener?) = showCode(context, "8303", listener)
    fun show8401(context: Context?, source: Int, listener: DialogInterface.OnDismissListener?) = showCode(context, "8401", listener)
    fun show8402(context: Context?, source: Int, listener: DialogInterface.OnDismissListener?) = showCode(context, "8402", listener)
    fun show8501(context: Context?, code: String, listener: DialogInterface.OnDismissListener?) = showCode(context, code, listener)
    fun show8502(context: Context?, code: String, listener: DialogInterface.OnDismissListener?) = showCode(context, code, listener)
    /**
     * The code argument is not used in the dialog; WatchAd8503Dialog is built from the context
     * alone.
     */
    fun show8503(context: Context?, code: String, listener: DialogInterface.OnDismissListener?) =
        show(context, listener) { WatchAd8503Dialog(it) }
    fun show8504(context: Context?, code: String, listener: DialogInterface.OnDismissListener?) = showCode(context, code, listener)
    fun show8601(context: Context?, data: Bundle) = showCode(context, "8601")
    fun show8602(context: Context?) = showCode(context, "8602")
    fun show8603(context: Context?) = showCode(context, "8603")
    fun show9001(context: Context?, data: Bundle?) = showCode(context, "9001")
    /**
     * Like 9014, 9015 and 20301, this is shown with no dismiss listener.
     */
    fun show9002(context: Context?, data: Bundle?) = show(context, null) { UnLockingAd9002Dialog(it) }
    fun show9003(context: Context?, data: Bundle?) = showCode(context, "9003")
    /**
     * The notice names the bundle's type number rather than 9004. A bundle without a type key
     * shows 0, the getInt default.
     */
    fun show9004(context: Context?, data: Bundle) = showCode(context, data.getInt("type").toString())
    fun show9005(context: Context?, data: Bundle) = showCode(context, data.getInt("type").toString())
    fun show9007(context: Context?, data: Bundle?) = showCode(context, "9007")
    fun show9008(context: Context?, data: Bundle?) = showCode(context, "9008")
    fun show9009(context: Context?, data: Bundle?) = showCode(context, "9009")
    fun show9013(context: Context?, data: Bundle?) = showCode(context, "9013")

    /** [data] carries "photo_id" (9014) or "video_id" (9015). */
    fun show9014(context: Context?, data: Bundle?) =
        show(context, null) { UnLockingPrivateImg9014Dialog(it, data?.getString("photo_id")) }

    /**
     * A null bundle or a missing video_id passes null on to the dialog, just as 9014 does with
     * photo_id.
     */
    fun show9015(context: Context?, data: Bundle?) =
        show(context, null) { UnLockingPrivateVideo9015Dialog(it, data?.getString("video_id")) }

    fun show20101(context: Context?, data: Bundle?) = showCode(context, "20101")
    fun show20200(context: Context?, data: Bundle?) = showCode(context, "20200")
    /**
     * Package20301Dialog gets only the context; the data bundle is not read.
     */
    fun show20301(context: Context?, data: Bundle?) = show(context, null) { Package20301Dialog(it) }
}
