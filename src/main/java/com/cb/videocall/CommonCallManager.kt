/*
 * Supplies the app-specific hooks of CallManager. These store call outcomes as IM messages, report
 * busy state, and start connect and end tasks. They also show toasts and status and open the
 * recharge dialog. Each record method builds a CallRecordMessage whose text depends on whether
 * this side is the caller. It then orders the two user ids so the current user comes first and
 * passes them to saveCallRecord. saveCallRecord inserts the message and makes sure a visible
 * conversation exists for the pair.
 */
package com.cb.videocall

import account.AccountManager

import android.os.Bundle

import androidx.core.widget.ToastRunnable

import app.picker.AppContextHolder
import app.ui.showDialogByCode

import com.cb.call.CallManager
import com.cb.http.model.NewUserModel
import com.cb.router.provider.ConstellationServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue

import match.CallConnectedTask
import match.MatchCallEndedTask
import match.MatchConnectedTask

import session.CallSession

class CommonCallManager : CallManager() {
    companion object {
        val instance: CommonCallManager by lazy {
            CommonCallManager()
        }

        /**
         * Returns without storing anything when either id is null or empty. Otherwise it inserts
         * the message, then reuses the pair's conversation or creates one. It clears isHidden so a
         * hidden chat shows again with the new record.
         */
        fun saveCallRecord(fromId: String?, toId: String?, message: CallRecordMessage) {
            if (fromId.isNullOrEmpty() || toId.isNullOrEmpty()) return

            val messageService = IMCore.getService(MessageService::class.java) as MessageService
            val imMsg = messageService.generateIMMessage(fromId, toId, message)
            messageService.insertMessage(imMsg)

            val conversionService = IMCore.getService(ConversationService::class.java) as ConversationService
            val conversation = conversionService.getConversation(fromId, toId)
                ?: conversionService.generateConversation(fromId, toId)
            conversation?.isHidden = false

            conversionService.addConversation(conversation)
            conversionService.addOrUpdateConversation(imMsg)
        }
    }

    private val userModel by lazy {
        NewUserModel(null)
    }

    /** 记录未接听电话 */
    override fun recordMissedCall() {
        val message = CallRecordMessage().apply {
            setMessage_content(
                if (isCaller()) AppContextHolder.context.getString(R.string.str_call_missed)
                else    AppContextHolder.context.getString(R.string.str_call_missed)
                    )
            setDuration(0)
        }
        val userId = AccountManager.getInstance().currentUserId()
        // Example: with fromUserId "A" and toUserId "B", user A gets fromId A and toId B, while
        // user B gets fromId B and toId A.
        val fromId = if (userId == fromUserId()) fromUserId() else toUserId()
        val toId = if (userId == fromUserId()) toUserId() else fromUserId()
        CommonCallManager.saveCallRecord(fromId, toId, message)
    }

    /** 记录拒绝通话 */
    override fun recordRefusedCall() {
        // The caller sees the text that the other side cancelled. The callee sees the refused
        // text.
        val message = CallRecordMessage().apply {
            setMessage_content(
                if (isCaller()) AppContextHolder.context.getString(R.string.str_opposite_cancel)
                else AppContextHolder.context.getString(R.string.str_call_refuse)
            )
            setDuration(0)
        }
        val userId = AccountManager.getInstance().currentUserId()
        val fromId = if (userId == fromUserId()) fromUserId() else toUserId()
        val toId = if (userId == fromUserId()) toUserId() else fromUserId()
        CommonCallManager.saveCallRecord(fromId, toId, message)
    }

    override fun postMessageTask(content: String?) {
        ThreadPool.post(ToastRunnable(content, 5))
    }

    /**
     * The user counts as busy while matching is in progress or a payment is in progress.
     */
    override fun isBusy(): Boolean =
        ConstellationServiceProvider.currentMatching() || StoreServiceProvider.isInPayment()

    override fun handleMatchResult() {
        // Calls that come from a match success start MatchConnectedTask 500 ms later. All other
        // calls post CallConnectedTask(0) at once.
        if (callSession?.source == "match_success") {
            ThreadPool.postDelayed(500, MatchConnectedTask())
        } else {
            ThreadPool.post(CallConnectedTask(0))
        }
    }

    override fun reportStatus(content: String?) {
        ThreadPool.post(androidx.media3.exoplayer.audio.CallStatusRunnable(8, content, this))
    }

    override fun onCallReset() {}
    override fun onCallCleanup() {}

    override fun navigateToRecharge() {
        // The dialog receives source 2 in its Bundle. Before it opens, the pay event is tagged
        // with the low-balance order source and the current anchor id.
        val data = Bundle().apply { putInt("source", 2) }

        if("video_deduction" == "video_deduction") {
            getPayEventValue().apply {
                order_source = "video_noenough_balance"
                anchor_id = anchorId()
            }.setPayEventValue()
        }

        showDialogByCode("8101", data)
    }

    override fun recordVideoCall(channelInfo: CallSession?) {
        if (callSession?.source == "match_success") {
            ThreadPool.post(MatchCallEndedTask())
        }

        val message = CallRecordMessage().apply {
            setMessage_content(AppContextHolder.context.getString(R.string.str_video_call))
            setDuration(channelInfo?.duration ?: 0L)
        }

        val userId = AccountManager.getInstance().currentUserId()
        // A call counts as accepted only with a session that was not declined. For an accepted
        // call the peer id comes from toUserId(), and otherwise from peerUserId().
        val isCallAccepted = (channelInfo != null) && !channelInfo.isDeclined
        val (fromId, toId) = if (isCallAccepted) {
            // Example: if user A is fromUserId and the call was declined with peerUserId "C", then
            // A stores the pair as A to C.
            if (userId == fromUserId()) fromUserId() to toUserId() else toUserId() to fromUserId()
        } else {
            if (userId == fromUserId()) fromUserId() to peerUserId() else peerUserId() to fromUserId()
        }

        CommonCallManager.saveCallRecord(fromId, toId, message)
    }

    override fun recordCancelledCall() {
        val message = CallRecordMessage().apply {
            // The caller sees the refused text when the call was rejected and the cancel text
            // otherwise. The callee sees the text that the other side cancelled.
            setMessage_content(
                if (isCaller())
                    if(isRejected()) AppContextHolder.context.getString(R.string.str_call_refuse) else AppContextHolder.context.getString(R.string.cancel)
                else
                    AppContextHolder.context.getString(R.string.str_opposite_cancel)
            )
            setDuration(0)
        }

        val userId = AccountManager.getInstance().currentUserId()
        val fromId = if (userId == fromUserId()) fromUserId() else toUserId()
        val toId = if (userId == fromUserId()) toUserId() else fromUserId()

        CommonCallManager.saveCallRecord(fromId, toId, message)
    }
}
