/*
 * Language rows in which the tick is kept as a row position in checkedPosition rather than in the
 * beans. A tap moves the tick to the tapped row and redraws.
 */
package com.cb.mineui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.LanguageBean

/** The app's languages; the row at [checkedPosition] is ticked, a tap ticks another. */
class LanguageAdapter(context: Context?) : BaseRVAdapter<LanguageBean>(context) {

    /**
     * -1 means no row is ticked. Nothing in this class resets it when the list changes, so the
     * same index stays ticked after new data.
     */
    var checkedPosition = -1

    override fun getLayoutId(viewType: Int): Int = R.layout.item_language

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        holder.getView<TextView>(R.id.tv_language).text = mList[position].name
        holder.getView<View>(R.id.tv_check).visibility = if (position == checkedPosition) View.VISIBLE else View.INVISIBLE
    }

    override fun onItemViewClick(position: Int, item: LanguageBean) {
        checkedPosition = position
        notifyDataSetChanged()
    }
}
