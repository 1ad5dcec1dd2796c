package com.cb.mineui.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cb.basics.AppAlertDialog
import com.cb.mineui.R

/**
 * Asks whether to spend "cost" points of its bundle on "award" coins; confirming hands the award
 * and the item's "id" to the exchange action.
 */
class ExchangeConfirmDialog : AppAlertDialog() {

    private var action: ((Int, Int) -> Unit)? = null

    fun setOnExchangeAction(action: (award: Int, id: Int) -> Unit) {
        this.action = action
    }

    override fun parseBundle(bundle: Bundle?) {
        val award = bundle?.getInt("award") ?: 0
        val cost = bundle?.getInt("cost") ?: 0
        val id = bundle?.getInt("id") ?: 0
        super.parseBundle(bundleOf(
            "message" to getString(R.string.exchange_confirm, cost, award),
            "cancelText" to getString(android.R.string.cancel),
            "confirmText" to getString(R.string.exchange)
        ))
        setOnButtonClickListener { action?.invoke(award, id) }
    }
}
