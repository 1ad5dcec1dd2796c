/*
 * Wires the shared CommonCallManager into the app once the main service reports its ON_CREATE
 * event. androidx.startup runs create() after RouterInitializer, and create() only registers a
 * callback with MainServiceProvider. When ON_CREATE arrives, the notification channel is prepared
 * and the manager is attached to the top-activity listeners, RTC callbacks, incoming IM messages,
 * socket call callbacks, RTM signalling, interceptors and EventBus. That wiring needs a logged-in
 * user, so initCallManager polls every second until UserService reports a login.
 */
package com.cb.videocall

import android.content.Context

import androidx.startup.Initializer

import app.picker.TopActivityHolder

import com.cb.rtc.RtcManager
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.cb.router.provider.SocketServiceProivder
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.call.RtmCallSignalManager
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.LifeEvent

import interceptor.DefaultCallInterceptor
import interceptor.DefaultSignalInterceptor

import java.util.Objects

import org.greenrobot.eventbus.EventBus

class CallModuleAppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        MainServiceProvider.onInit{ event ->
            when(event){
                LifeEvent.ON_CREATE ->{
                    // Reading the instance runs CallNotificationUtils' constructor on first
                    // access, which creates the "call" notification channel before any call can
                    // notify.
                    CallNotificationUtils.instance
                    initCallManager()
                }
                else->{

                }
            }
        }
    }

    private fun initCallManager(){
        // The service is looked up by class and cast. A result that is not a UserService throws
        // ClassCastException here, outside the try block.
        val isLogin = (IMCore.getService(UserService::class.java) as UserService).isLogin()
        if (isLogin){
            CommonCallManager.instance.let {
                try {
                    // A callState of -1 marks a manager that has not been wired yet. It is moved
                    // to 0 before any registration, so a second ON_CREATE skips this whole block
                    // instead of adding the manager to every listener list again.
                    if (it.callState == -1) {
                        it.updateCallState(0)
                        // The shared listener list is changed only while holding its own monitor.
                        synchronized(TopActivityHolder.listeners) {
                            TopActivityHolder.listeners.add(it)
                        }
                        it.callContext.let { callContext->
                            callContext.stateListener = it
                            callContext.eventListener = it
                        }
                        RtcManager.get().let { rm->
                            // 注册RTC回调
                            val rtcListener = rm.rtcListener
                            // With no RTC listener on RtcManager, this step is skipped and the
                            // manager gets no RTC callbacks.
                            if (rtcListener != null) {
                                synchronized(rtcListener.listeners.value) {
                                    rtcListener.listeners.value.add(it)
                                }
                            }
                        }
                        (IMCore.getService(MsgServiceObserver::class.java) as MsgServiceObserver).observerReceiveMessage(it,true)
                        SocketServiceProivder.registerCallRelatedCallback(it)
                        it.signalManager = RtmCallSignalManager.instance
                        // The signal manager is given the call context before start(), so it is
                        // already set once signalling runs.
                        it.signalManager?.let { signalManager->
                            signalManager.callContext = it.callContext
                            signalManager.start()
                        }
                        it.callInterceptors.value.add(DefaultCallInterceptor())
                        it.signalInterceptors.value.add(DefaultSignalInterceptor())
                        // EventBus throws if the same subscriber is registered twice, so
                        // registration is checked first.
                        if(!EventBus.getDefault().isRegistered(it)){
                            EventBus.getDefault().register(it)
                        }
                        Objects.toString(it.signalManager)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
            }
        }else{
            // The retry has no limit. It reschedules itself every 1000 ms for as long as the user
            // stays logged out.
            ThreadPool.postDelayed(1000){
                initCallManager()
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return mutableListOf(RouterInitializer::class.java)
    }
}
