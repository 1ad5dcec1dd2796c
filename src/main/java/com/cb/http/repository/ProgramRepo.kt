/*
 * Loads an anchor's program list and reports program points through a lazily created
 * ProgramService, scheduling each call with RxSchedulers.ioToMain before subscribing the caller's
 * observer. It extends no base repository, so no lifecycle binding is composed into either stream.
 */
package com.cb.http.repository

import a3.BaseObserver
import a3.ServiceFactory
import androidx.appcompat.view.menu.RxSchedulers
import b3.ProgramService
import com.net.httpworker.entity.ProgramList
import yd.CommParam

object ProgramRepo {
    private val programService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(ProgramService::class.java)
    }

    fun loadProgram(anchorId: Int, observer: BaseObserver<ProgramList>) {
        val param = CommParam()
        param.put(anchorId, "anchor_id")
        val observable = programService.fetchProgram(param.body())
        if (observable != null) {
            // Subscribes only when both the service call and RxSchedulers.ioToMain return non-null; otherwise the
            // observer is never called.
            RxSchedulers.ioToMain(observable)?.subscribe(observer)
        }
    }

    /**
     * Sends all five values in one CommParam body; the null checks follow the same rule as
     * loadProgram.
     */
    fun reportProgramPoints(programId: Int, anchorId: Int, diamonds: Int, pointType: String, project: String, observer: BaseObserver<Any>) {
        val param = CommParam()
        param.put(programId, "program_id")
        param.put(anchorId, "anchor_id")
        param.put(diamonds, "diamonds")
        param.put(pointType, "point_type")
        param.put(project, "project")
        val observable = programService.reportProgramPoints(param.body())
        if (observable != null) {
            RxSchedulers.ioToMain(observable)?.subscribe(observer)
        }
    }
}
