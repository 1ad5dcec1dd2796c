package com.cb.chat.dialog

import android.content.Context
import android.view.View
import app.ui.ChatClickRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.chat.R
import dialog.CloseableDialog

/** Tells a user who has not paid to recharge before chatting on. */
class NonPayingUserDialog(context: Context) : CloseableDialog(
    context, context.getString(R.string.chat_non_paying_message), context.getString(R.string.chat_recharge)
) {
    override fun actionListener(): View.OnClickListener = ChatClickRouter(this, 3)

    companion object {
        /** Opens the coin store and closes the dialog. */
        @JvmStatic
        fun handleClick(dialog: NonPayingUserDialog, view: View) {
            ARouter.getInstance().build("/store/diamonds/activity").navigation(dialog.context)
            dialog.dismiss()
        }

        @JvmStatic
        fun onClick(dialog: NonPayingUserDialog, view: View) = handleClick(dialog, view)
    }
}
