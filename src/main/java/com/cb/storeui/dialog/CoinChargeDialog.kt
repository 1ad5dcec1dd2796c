/*
 * Shows the recharge offer in a closeable dialog. On creation it makes a RecyclerView visible and
 * loads products, payment methods and the balance through a new DiamondsPresenter. It then updates
 * the list, the kept payment method and the balance text as each reply comes in. Each row carries
 * its product to onProductClick, which starts the payment with the dialog's source as a string and
 * then closes the dialog.
 */
package com.cb.storeui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.PaymentView
import app.ui.click.MultiClickListener
import com.cb.pay.PayClient
import com.cb.store.DiamondsPresenter
import com.cb.storeui.R
import com.cb.storeui.label
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import dialog.CloseableDialog

/** The recharge dialog (8101); [source] tells the payment where it came from. */
class CoinChargeDialog(context: Context, @JvmField val source: Int) :
    CloseableDialog(context, context.getString(R.string.store_recharge_title)), PaymentView {

    private val adapter = CoinDialogAdapter(this)
    /**
     * Null until the payment list arrives, and also null if that list is empty; a click before
     * then pays with null.
     */
    private var payment: Payment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rv_dialog_products)!!.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = this@CoinChargeDialog.adapter
        }
        // The presenter is not kept; its replies reach this dialog through the PaymentView methods
        // below.
        DiamondsPresenter(this).getDiamonds()
    }

    override fun onDiamondsList(list: List<Product>?, extra: List<Product>?) {
        // A null list shows no rows, and the whole list is replaced and redrawn.
        adapter.products = list.orEmpty()
        adapter.notifyDataSetChanged()
    }

    override fun onPaymentList(list: List<Payment>?) {
        payment = list?.firstOrNull()
    }

    override fun onMyBalance(diamonds: Int) {
        findViewById<TextView>(R.id.tv_dialog_message)!!.text = context.getString(R.string.store_balance, diamonds)
    }

    class CoinDialogAdapter(private val dialog: CoinChargeDialog) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var products: List<Product> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_store_product, parent, false)
            ) {}

        override fun getItemCount(): Int = products.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = products[position]
            (holder.itemView as TextView).text = product.label()
            // A new listener is made on every bind and carries this position's product, so a
            // recycled row pays for the product now bound to it.
            holder.itemView.setOnClickListener(MultiClickListener(1, dialog, product))
        }

        companion object {
            /** Pays for the clicked product and closes the recharge dialog. */
            @JvmStatic
            fun onProductClick(dialog: CoinChargeDialog, product: Product, view: View) {
                // The source is passed as text, so for example 8101 becomes "8101"; the dialog is
                // dismissed as soon as pay returns.
                PayClient.instance.pay(view.context, product, dialog.source.toString(), dialog.payment)
                dialog.dismiss()
            }
        }
    }
}
