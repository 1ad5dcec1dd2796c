/*
 * Implemented by the socket module and reached through ARouter by SocketServiceProivder, which
 * calls launch, stop and registerCallRelatedCallback.
 */
package com.cb.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.cb.router.service.socket.CallRelatedCallback

/** The presence websocket, reached at `/socket/service`. */
interface ISocketService : IProvider {
    fun launch(url: String)
    fun stop()
    fun registerCallRelatedCallback(callback: CallRelatedCallback?)
    fun unRegisterCallRelatedCallback(callback: CallRelatedCallback?)
}
