package com.cb.rtm.im.service

import message.MessageCallback

/** Registers ([register] true) or removes an observer of incoming IM messages. */
interface MsgServiceObserver {
    fun observerReceiveMessage(observer: MessageCallback, register: Boolean)
}
