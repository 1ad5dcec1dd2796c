/*
 * The VIP store screen and a VipView. onCreate sets the layout and title and asks a VipPresenter
 * for the VIP page. The VipView callbacks fill the product rows, keep a payment method and show
 * the VIP state. A row click pays for the product in its tag with source "vip" and the kept
 * payment.
 */
package com.cb.storeui.vip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.store.VipView
import app.ui.ViewClickRouter
import com.cb.pay.PayClient
import com.cb.store.VipPresenter
import com.cb.storeui.R
import com.cb.storeui.showProducts
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.VipPageData

/** The VIP store: the user's VIP state and one row per VIP product; a click pays for it. */
class VipPurchaseActivity : AppCompatActivity(), VipView {
    /**
     * Only the first entry of the payment list is kept. A null or empty list leaves it null, as
     * does a click that comes before the list.
     */
    private var payment: Payment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_products)
        findViewById<TextView>(R.id.tv_store_title)!!.setText(R.string.store_vip_title)
        VipPresenter(this).getVipPage()
    }

    override fun onVipProductList(list: List<Product>?) {
        findViewById<ViewGroup>(R.id.ll_store_products)!!.showProducts(list, ViewClickRouter(this, 11))
    }

    override fun onPaymentList(list: List<Payment>?) {
        payment = list?.firstOrNull()
    }

    /** A VIP sees until when; anyone else sees nothing. */
    override fun onVipPageData(data: VipPageData?) {
        // Only vip_state 1 shows the expiry text; a null data object or any other state clears the
        // line.
        findViewById<TextView>(R.id.tv_store_state)!!.text =
            if (data?.vip_state == 1) getString(R.string.store_vip_until, data.vip_expire_at) else ""
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: VipPurchaseActivity, view: View) {
            // view.tag must hold a Product, or the cast throws ClassCastException.
            PayClient.instance.pay(activity, view.tag as Product, "vip", activity.payment)
        }

        @JvmStatic
        fun onClick(activity: VipPurchaseActivity, view: View) = handleClick(activity, view)
    }
}
