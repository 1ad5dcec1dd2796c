package com.cb.http.repository

import a3.BaseObserver
import a3.ServiceFactory
import androidx.appcompat.view.menu.RxSchedulers
import b3.MessageService2
import d3.BaseRepository2
import yd.CommParam

object MessageRepo : BaseRepository2() {
    private val messageService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(MessageService2::class.java)
    }

    fun sendMessage(message: String, observer: BaseObserver<Any>) {
        val params = CommParam()
        params.put(message, "payload")
        val observable = messageService.sendMessage(params.body())
        // Nothing is subscribed, and the observer is never called, when the service call or RxSchedulers.ioToMain
        // returns null.
        if (observable != null) {
            RxSchedulers.ioToMain(observable)?.subscribe(observer)
        }
    }
}
