package com.cb.router.provider

import android.content.Context
import com.cb.giftkit.GiftDialog

/** Opens the gift panel for other modules. */
object GiftServiceProvider {
    @JvmStatic
    fun showGiftDialog(context: Context, callback: GiftDialog.Callback) {
        GiftDialog().apply { this.callback = callback }.showDialog(context, null)
    }
}
