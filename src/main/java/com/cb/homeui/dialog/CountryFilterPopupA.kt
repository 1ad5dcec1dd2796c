/*
 * Builds a full-width popup holding a three-column grid of countries above a cancel text. The
 * grid's adapter marks the current code as selected. Picking a country passes its code, possibly
 * null, to onSelect and dismisses the popup; the static onClick also dismisses it when given the
 * popup.
 */
package com.cb.homeui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ChatClickRouter
import com.cb.homeui.R
import com.cb.homeui.adapter.CountryAdapter
import com.net.httpworker.entity.CountryBean

/**
 * Drops down every country; tapping one hands its code to [onSelect] and closes the popup.
 */
class CountryFilterPopupA(
    context: Context,
    countries: List<CountryBean>,
    selectCode: String?,
    onSelect: (String?) -> Unit
) : PopupWindow(context) {

    init {
        val adapter = CountryAdapter(context)
        // Set before the rows arrive, so the setter's redraw has nothing to update yet.
        adapter.selectCode = selectCode
        adapter.addAll(countries)
        adapter.setOnItemClickListener { _, country ->
            onSelect(country.country_code)
            dismiss()
        }
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
        val close = TextView(context)
        close.setText(android.R.string.cancel)
        // Padding is in pixels, so its visible size varies with screen density.
        close.setPadding(32, 24, 32, 24)
        close.setOnClickListener(ChatClickRouter(this, 7))
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundResource(R.drawable.foundation_dialog_background)
        content.addView(list)
        content.addView(close)
        contentView = content
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With focus and outside touches enabled, the back key and touches outside the popup
        // dismiss it.
        isOutsideTouchable = true
        isFocusable = true
    }

    companion object {
        /** The popup's close button. */
        @JvmStatic
        fun onClick(popup: CountryFilterPopupA, view: View) {
            popup.dismiss()
        }
    }
}
