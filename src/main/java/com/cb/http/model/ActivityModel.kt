/*
 * Fetches the check-in task list through ActivityService, created on first use from the
 * ServiceFactory singleton, which is itself created here if no instance exists yet.
 */
package com.cb.http.model

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.ActivityService
import com.net.httpworker.entity.checkin.CheckInTaskListResponse
import yd.CommParam

class ActivityModel(var lifecycle: Lifecycle? = null): BaseModel() {

    val service by lazy {
        if(ServiceFactory.instance==null){
            ServiceFactory.instance= ServiceFactory()
        }
        ServiceFactory.instance!!.create(ActivityService::class.java)
    }

    //签到列表
    fun requestCheckInTaskList(listener: BaseObserver<CheckInTaskListResponse>){
        // The body carries only what CommParam builds by itself; no fields are added.
        val param = CommParam().body()
        val flow = service.checkInTaskList(param)
        request(flow,lifecycle,listener)
    }
}
