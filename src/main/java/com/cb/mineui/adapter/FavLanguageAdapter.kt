/*
 * Language rows in which each bean's own is_select flag marks the ticked one. A tap clears every
 * flag except the tapped bean's and redraws, so at most one stays selected.
 */
package com.cb.mineui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.FavLanguage.FavLanguageBean

/** Languages to chat in; one of them is selected (is_select), a tap selects another. */
class FavLanguageAdapter(context: Context?) : BaseRVAdapter<FavLanguageBean>(context) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_language

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val bean = mList[position]
        holder.getView<TextView>(R.id.tv_language).text = bean.name
        holder.getView<View>(R.id.tv_check).visibility = if (bean.is_select) View.VISIBLE else View.INVISIBLE
    }

    override fun onItemViewClick(position: Int, item: FavLanguageBean) {
        // Compares by identity, so only the tapped bean is selected even if another bean is equal
        // to it.
        mList.forEach { it.is_select = it === item }
        notifyDataSetChanged()
    }

    /**
     * Throws NoSuchElementException when no bean is selected, for example on an empty list;
     * getSelectCode returns null in that case instead.
     */
    fun getSelectItem(): FavLanguageBean = mList.first { it.is_select }

    fun getSelectCode(): String? = mList.firstOrNull { it.is_select }?.code
}
