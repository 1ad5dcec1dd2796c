/*
 * Lists country names and sets the selected state on the row whose code equals selectCode.
 */
package com.cb.homeui.adapter

import android.content.Context
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.net.httpworker.entity.CountryBean

/** Countries to filter the anchors by; the selected one in the main colour. */
class CountryAdapter(context: Context?) : BaseRVAdapter<CountryBean>(context) {

    /**
     * Starts as the string ALL. Setting it rebinds every row, so the old mark clears and the new
     * one shows at once.
     */
    var selectCode: String? = "ALL"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_country

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val name = holder.getView<TextView>(R.id.tv_country_name)
        name.text = mList[position].country_name
        name.isSelected = mList[position].country_code == selectCode
    }
}
