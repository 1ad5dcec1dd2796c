/*
 * Holds only a MessageService2 created lazily from the ServiceFactory singleton, with a private
 * getter for it; no request methods are defined here.
 */
package com.cb.http.model

import a3.BaseModel
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.MessageService2

class MessageModel(var lifecycle: Lifecycle? = null):BaseModel() {
    private val service by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(MessageService2::class.java)
    }

    private fun getMessageService() = service
}
