package com.cb.homeui.adapter

import android.content.Context
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.net.httpworker.entity.CountryBean

/** Country names to filter the anchors by; the selected one is shown in the main colour. */
class CountryAdapter(context: Context?) : BaseRVAdapter<CountryBean>(context) {

    var selectCode: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_country

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val country = mList[position]
        val name = holder.getView<TextView>(R.id.tv_country_name)
        name.text = country.country_name
        val color = if (country.country_code == selectCode) R.color.app_main_color else R.color.app_main_text_color
        name.setTextColor(mContext.getColor(color))
    }
}
