/*
 * Shows the coin store. On creation it asks DiamondsPresenter for products, payment methods and
 * the balance, then fills the rows, keeps the first payment method and shows the balance as each
 * reply comes in. Each row is tagged with its Product, and onDiamondsClick pays for that product
 * with the kept payment method under the source "diamonds". While the activity is alive it listens
 * on EventBus and reloads everything on a RefreshEvent with code 9001.
 */
package com.cb.storeui.coin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.store.PaymentView
import callbacks.IndexedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.pay.PayClient
import com.cb.store.DiamondsPresenter
import com.cb.storeui.R
import com.cb.storeui.showProducts
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The coin store: the balance and one row per coin product; a click pays for it, and a paid order reloads the store. */
@Route(path = "/store/diamonds/activity")
class DiamondsActivity : AppCompatActivity(), PaymentView {
    /**
     * Null until the payment list arrives, and also null if that list is empty; in either case pay
     * receives null.
     */
    private var payment: Payment? = null
    private val presenter = DiamondsPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_products)
        findViewById<TextView>(R.id.tv_store_title)!!.setText(R.string.store_diamonds_title)
        presenter.getDiamonds()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering here matches the register in onCreate, so no event reaches the activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        if (event.code == 9001) presenter.getDiamonds()
    }

    override fun onDiamondsList(list: List<Product>?, extra: List<Product>?) {
        findViewById<ViewGroup>(R.id.ll_store_products)!!.showProducts(list, IndexedClickListener(this, 13))
    }

    override fun onPaymentList(list: List<Payment>?) {
        payment = list?.firstOrNull()
    }

    override fun onMyBalance(diamonds: Int) {
        findViewById<TextView>(R.id.tv_store_state)!!.text = getString(R.string.store_balance, diamonds)
    }

    companion object {
        @JvmStatic
        fun onDiamondsClick(activity: DiamondsActivity, view: View) {
            // The view must be a row from showProducts, because its tag is cast to Product without
            // a check.
            PayClient.instance.pay(activity, view.tag as Product, "diamonds", activity.payment)
        }
    }
}
