package com.cb.videocall.activity

import android.content.Context
import com.cb.giftkit.GiftDialog
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R

/** Sends the gift picked in the call's gift panel to the anchor as a chat message. */
class GiftDialogCallback(private val activity: CallActivity, private val context: Context) : GiftDialog.Callback {
    override fun onGiftSend(gift: String) {
        activity.getPresenter()?.sendTextMessage(context.getString(R.string.call_gift_sent, gift), CommonCallManager.instance.anchorId())
    }
}
