package com.cb.discover.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import callbacks.IndexedClickListener
import com.cb.base.dialog.BaseBottomDialog
import com.cb.discover.R

/** Picks whom the match looks for; the pick is kept in [selectedGender]. */
class GenderSelectionDialog : BaseBottomDialog() {

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun initData() {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_gift, container, false)

    override fun initView(rootView: View) {
        val rows = rootView.findViewById<LinearLayout>(R.id.ll_gifts)
        resources.getStringArray(R.array.match_genders).forEachIndexed { index, gender ->
            val row = LayoutInflater.from(rootView.context).inflate(R.layout.item_gift, rows, false) as TextView
            row.text = gender
            row.tag = index
            row.setOnClickListener(IndexedClickListener(this, 5))
            rows.addView(row)
        }
    }

    companion object {
        /** 0 anyone, 1 women, 2 men. */
        @JvmStatic
        var selectedGender = 0

        @JvmStatic
        fun onGenderClick(dialog: GenderSelectionDialog, view: View) {
            selectedGender = view.tag as Int
            dialog.dismissDialog()
        }
    }
}
