/*
 * Dispatches clicks by kind: 0 and 1 forward to rank and coin-product handlers, 2 closes the
 * calling popup and hands the click to AppSettings, 3 ends or confirms hanging up a call, and any
 * other kind passes the content-info view, action and view to Ad.b. target and arg are cast for
 * each kind, so they must match the kind given at construction.
 */
package app.ui.click

import android.os.Bundle
import android.view.View
import androidx.activity.result.HangUpConfirmListener
import com.cb.advert.AdvertFactory
import com.cb.basics.AppAlertDialog
import com.cb.call.bean.CallProcessEnum
import com.cb.call.bean.process
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.RankData
import net.pubnative.lite.sdk.models.Ad
import net.pubnative.lite.sdk.models.ContentInfoIconAction
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import config.AppSettings

class MultiClickListener(val kind: Int, val target: Any, val arg: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> RankHeaderAdapter.onRankClick(target as RankHeaderAdapter, arg as RankData, view)
            1 -> CoinChargeDialog.CoinDialogAdapter.onProductClick(target as CoinChargeDialog, arg as Product, view)
            2 -> {
                val holder = target as CallActivity.CallingHolder
                val activity = arg as CallActivity
                // The popup is dismissed only while it is shown, and before AppSettings receives
                // the click.
                if (holder.popup().popupWindow.isShowing) {
                    holder.popup().dismiss()
                }
                AppSettings.handleCallClick(activity, view)
            }
            3 -> {
                val act = target as CallActivity
                val action = arg as CallActivity.CallAction
                // While the activity is not enabled the hang-up click does nothing.
                if (act.isEnable) {
                    val ctx = view.context
                    val pro = CommonCallManager.instance.callState.process
                    // A call that already ended is closed at once; otherwise ask before hanging up
                    if (pro == CallProcessEnum.FAIL ||
                        pro == CallProcessEnum.BUSY ||
                        pro == CallProcessEnum.REFUSE ||
                        pro == CallProcessEnum.OFFLINE
                    ) {
                        // For an ended call, aboutCallBtn(false) runs, the call is ended, and a
                        // refuse_call event is sent under call.
                        action.activity.aboutCallBtn(false)
                        CommonCallManager.instance.endCall()
                        AdvertFactory.sendAdCall("call", "refuse_call")
                    } else {
                        val confirmText = ctx.getString(R.string.hang_up)
                        val message = ctx.getString(R.string.hang_up_tip)
                        // The hang-up itself then happens only through the confirm listener built
                        // with the activity and code 6; the Bundle carries the tip message, an
                        // empty cancel text and the confirm text.
                        AppAlertDialog().apply {
                            setOnButtonClickListener(HangUpConfirmListener(action.activity, 6))
                        }.showDialog(ctx, Bundle().apply {
                            putString("message", message)
                            putString("cancelText", "")
                            putString("confirmText", confirmText)
                        })
                    }
                }
            }
            else -> Ad.b(target as PNAPIContentInfoView, arg as ContentInfoIconAction, view)
        }
    }
}
