package app.ui

import android.content.Intent
import android.view.View
import com.cb.storeui.vip.VipPurchaseActivity

/** "Remove ads" on the ad close prompt (kind 0): opens the VIP purchase screen. */
class RemoveAdsClickListener(@JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        view.context.startActivity(Intent(view.context, VipPurchaseActivity::class.java))
    }
}
