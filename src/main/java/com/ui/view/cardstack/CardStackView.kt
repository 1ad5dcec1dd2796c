package com.ui.view.cardstack

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView shown as a stack by [CardStackLayoutManager]. A released drag is settled by the
 * manager, never flung, and the manager's top position follows the adapter's changes.
 */
class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() {
            manager()?.onItemsChanged(adapter?.itemCount ?: 0)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            manager()?.onItemsRemoved(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            manager()?.onItemsInserted(positionStart, itemCount)
        }
    }

    private fun manager() = layoutManager as? CardStackLayoutManager

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean = false
}
