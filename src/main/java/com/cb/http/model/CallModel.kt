/*
 * Offers suspend calls for call records, an anchor's profile and call invitations, each returning
 * an HttpResult. Every method fills a CommParam, then hands requestSuspend a block that builds the
 * body and calls the lazily created CallService, so the body is made only when that block runs.
 */
package com.cb.http.model

import a3.BaseModel
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.CallService
import com.cb.http.HttpResult
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.response.AnchorProfileForCall
import com.net.httpworker.response.CallRecordResponse
import yd.CommParam

class CallModel(var lifecycle: Lifecycle? = null) : BaseModel() {

    private val service by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(CallService::class.java)
    }

    private fun getCallService() = service

    /**
     * 获取通话记录
     * */
    suspend fun getCallRecord(page:Int):HttpResult<CallRecordResponse>{
        val param = CommParam().add(page,"page")
        return requestSuspend { getCallService().getCallRecord(param.body()) }
    }

    /**
     * 获取主播资料
     * */
    suspend fun getAnchorProfile(anchorId: Long) : HttpResult<AnchorProfileForCall>{
        val param = CommParam().add(anchorId, "anchor_id")
        return requestSuspend { getCallService().getAnchorProfile(param.body()) }
    }

    /**
     * 邀请通话
     * */
    suspend fun inviteCall(remoteId:String?, pageLocation:String?):HttpResult<CallBaseInfo>{
        // remoteId is parsed with toInt: null stays null, "42" becomes 42, and text that is not an
        // Int throws NumberFormatException before any request is made.
        val param = CommParam()
            .add(remoteId?.toInt(), "remote_id")
            .add(pageLocation, "page_location")
        return requestSuspend { getCallService().inviteCall(param.body()) }
    }

}
