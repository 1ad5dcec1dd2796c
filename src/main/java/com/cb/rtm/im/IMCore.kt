/*
 * Builds one instance of each IM service on the first lookup and hands it out by class.
 * MessageService and MsgServiceObserver map to the same MessageServiceImpl.
 */
package com.cb.rtm.im

import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.cb.rtm.im.service.impl.MessageServiceImpl

/** The IM layer's in-memory services, by their class. */
object IMCore {
    private val services: Map<Class<*>, Any> by lazy {
        val messages = MessageServiceImpl()
        mapOf(
            UserService::class.java to UserService(),
            MessageService::class.java to messages,
            MsgServiceObserver::class.java to messages,
            ConversationService::class.java to ConversationService()
        )
    }

    /**
     * Callers cast the result; a class that is not in the map throws IllegalArgumentException
     * instead of returning null.
     */
    @JvmStatic
    fun getService(cls: Class<*>): Any = services[cls] ?: throw IllegalArgumentException("no IM service ${cls.name}")
}
