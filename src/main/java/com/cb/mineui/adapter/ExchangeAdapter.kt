/*
 * Lists exchange items in item_exchange rows, writing each item's award and cost numbers through
 * string resources. setNewData replaces the whole list and redraws every row. A row tap calls the
 * single listener set by setOnItemClickListener with this adapter, the row view and its current
 * position. getItem turns that position back into the item.
 */
package com.cb.mineui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.Exchange

/** The exchange items: the coins each gives and the points it costs. */
class ExchangeAdapter : RecyclerView.Adapter<SuperViewHolder>() {

    private var data: List<Exchange> = emptyList()
    private var listener: ((ExchangeAdapter, View, Int) -> Unit)? = null

    fun setNewData(list: List<Exchange>?) {
        // Null becomes an empty list, so the adapter shows no rows instead of failing.
        data = list.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * Positions out of range, including RecyclerView's NO_POSITION of -1, return null rather than
     * throwing.
     */
    fun getItem(position: Int): Exchange? = data.getOrNull(position)

    fun setOnItemClickListener(listener: (adapter: ExchangeAdapter, view: View, position: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SuperViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exchange, parent, false))

    override fun onBindViewHolder(holder: SuperViewHolder, position: Int) {
        val item = data[position]
        val context = holder.itemView.context
        holder.getView<TextView>(R.id.tv_award).text = context.getString(R.string.exchange_award, item.award_num)
        holder.getView<TextView>(R.id.tv_cost).text = context.getString(R.string.exchange_cost, item.cost_num)
        // The position is read at tap time rather than bind time, so it stays right after rows
        // move. It is -1 for a row being removed, which getItem turns into null.
        holder.itemView.setOnClickListener { listener?.invoke(this, it, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = data.size
}
