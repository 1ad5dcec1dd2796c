/*
 * A bottom sheet for one conversation that reads peerId from its arguments bundle and offers a
 * clear row and a cancel row. onFuncClick opens ClearConversationDialog on the hosting activity
 * when clear is tapped, then posts a task to the tapped view for either row.
 */
package com.cb.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.IndexedClickListener
import com.applovin.impl.adview.activity.b.SharedRunnable
import com.cb.base.dialog.BaseBottomDialog
import com.cb.chat.R

/** The chat's further functions for the conversation with the bundle's peerId: clearing it. */
class MessageMoreFuncDialog : BaseBottomDialog() {
    private var peerId: String? = null

    override fun parseBundle(bundle: Bundle?) {
        // A missing bundle or key leaves peerId null, which ClearConversationDialog treats as
        // nothing to delete.
        peerId = bundle?.getString("peerId")
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_message_more_func, container, false)

    override fun initView(rootView: View) {
        // Both rows must exist in the layout; the !! throws if either id is missing.
        rootView.findViewById<View>(R.id.tv_more_clear)!!.setOnClickListener(IndexedClickListener(this, 1))
        rootView.findViewById<View>(R.id.tv_more_cancel)!!.setOnClickListener(IndexedClickListener(this, 1))
    }

    override fun initData() {}

    companion object {
        /** Runs the tapped function (clear asks first), then closes this dialog. */
        @JvmStatic
        fun onFuncClick(dialog: MessageMoreFuncDialog, view: View) {
            if (view.id == R.id.tv_more_clear) {
                // requireActivity gives the clear dialog an Activity, so it becomes the dialog's
                // owner and handleClick can refresh a ChattingActivity.
                ClearConversationDialog(dialog.requireActivity(), dialog.peerId).show()
            }
            view.post(SharedRunnable(dialog, 5))
        }
    }
}
