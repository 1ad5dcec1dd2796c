/*
 * A bottom sheet with one text row per entry in the gift string array, each row tagged with its
 * gift name. onGiftClick reads the tag of the tapped row, hands it to callback if one is set, and
 * dismisses the panel. The host must set callback before a pick to hear of it.
 */
package com.cb.giftkit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import callbacks.IndexedClickListener
import com.cb.base.dialog.BaseBottomDialog

/** The gift panel: one row per gift; picking one hands it to [callback] and closes the panel. */
class GiftDialog : BaseBottomDialog() {
    /**
     * Set by the host; while it is null, a pick only closes the panel.
     */
    var callback: Callback? = null

    interface Callback {
        fun onGiftSend(gift: String)
    }

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun initData() {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_gift, container, false)

    override fun initView(rootView: View) {
        val gifts = rootView.findViewById<LinearLayout>(R.id.ll_gifts)!!
        resources.getStringArray(R.array.call_gifts).forEach { gift ->
            val row = LayoutInflater.from(rootView.context).inflate(R.layout.item_gift, gifts, false) as TextView
            row.text = gift
            // The tag carries the gift name to onGiftClick, which casts it back to String.
            row.tag = gift
            row.setOnClickListener(IndexedClickListener(this, 6))
            gifts.addView(row)
        }
    }

    companion object {
        @JvmStatic
        fun onGiftClick(dialog: GiftDialog, view: View) {
            dialog.callback?.onGiftSend(view.tag as String)
            dialog.dismissDialog()
        }
    }
}
