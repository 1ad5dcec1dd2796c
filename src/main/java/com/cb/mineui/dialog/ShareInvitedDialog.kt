/*
 * Alert dialog that invites friends. Its texts are fixed, whatever bundle it gets, and its confirm
 * view gets IndexedClickListener index 11. onShareClick builds the share text from AppSettings'
 * prefix and the stored user_share_link. It sends that text through a share chooser, then closes.
 */
package com.cb.mineui.dialog

import account.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import callbacks.IndexedClickListener
import com.cb.basics.AppAlertDialog
import com.cb.mineui.R
import config.AppSettings

/**
 * Invites friends: its Share button sends the user's share link through the share chooser.
 */
class ShareInvitedDialog : AppAlertDialog() {

    override fun parseBundle(bundle: Bundle?) {
        // The incoming bundle is not read; the parent always gets this message and these button
        // texts.
        super.parseBundle(bundleOf(
            "message" to getString(R.string.share_invite),
            "cancelText" to getString(android.R.string.cancel),
            "confirmText" to getString(R.string.share)
        ))
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The safe call leaves a layout without tv_confirm with no share action instead of
        // failing.
        rootView.findViewById<View>(R.id.tv_confirm)?.setOnClickListener(IndexedClickListener(this, 11))
    }

    companion object {
        @JvmStatic
        fun onShareClick(dialog: ShareInvitedDialog, view: View) {
            // When no user_share_link is stored, the text is the prefix alone.
            val text = AppSettings.shareTextPrefix + AccountManager.getInstance().prefs.getString("user_share_link", "")
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // The chooser makes the user pick a target app on each share.
            view.context.startActivity(Intent.createChooser(send, view.context.getString(R.string.share)))
            dialog.dismissDialog()
        }
    }
}
