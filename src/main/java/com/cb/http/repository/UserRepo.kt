/*
 * Singleton repository that turns user, profile, friend, reply and push-token requests into
 * network calls. Most methods fill a CommParam with key/value pairs, pass its build() result to a
 * lazily created service, bind the returned observable to an activity or lifecycle, and subscribe
 * the caller's observer. All service properties obtain their service from the shared
 * ServiceFactory.instance, creating that factory on first use if it is still null. Results reach
 * callers only through the observers they pass in; this object keeps no other state.
 */
package com.cb.http.repository

import android.app.Activity
import androidx.appcompat.view.menu.RxSchedulers
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import a3.BaseObserver
import a3.ServiceFactory
import b3.AdService
import b3.CallService
import b3.CommonService
import b3.ConfigService
import b3.FriendService
import b3.LoginService
import b3.PaymentStrategyService
import b3.ProfileService
import b3.UserService2
import com.cb.http.BaseResponse
import com.cb.http.RxLifeCycleProvider
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.anchor.AnchorData
import com.trello.rxlifecycle3.android.ActivityEvent
import d3.BaseRepository2
import d3.LifecycleTransformer
import yd.CommParam

object UserRepo : BaseRepository2() {
    /**
     * Each service is obtained from the factory on the first read of its property and then reused.
     * Whichever property is read first creates the shared factory.
     */
    val configService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(ConfigService::class.java)
    }
    val commonService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(CommonService::class.java)
    }
    val profileService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(ProfileService::class.java)
    }
    val loginService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(LoginService::class.java)
    }
    val userService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(UserService2::class.java)
    }
    val callService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(CallService::class.java)
    }
    val friendService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(FriendService::class.java)
    }
    val paymentStrategyService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(PaymentStrategyService::class.java)
    }
    val adService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.getService(AdService::class.java)
    }

    /**
     * Only the common parameters are sent. If getUserData returns null, the safe calls skip the
     * subscription, so the observer gets no callback.
     */
    fun fetchUserData(activity: Activity?, observer: BaseObserver<UserData>) {
        CommParam().run {
            userService.getUserData(build())?.compose(BaseRepository2.bindActivity(activity))?.subscribe(observer)
        }
    }

    /**
     * put takes the value first and the key second. Type 2 parses param with toInt, so a
     * non-numeric value throws before any request is made. Type 5, for example, sends param under
     * "pic". A type outside 1..5 still sends the update, carrying only the common parameters.
     */
    fun updateProfileField(activity: Activity, type: Int, param: String, observer: BaseObserver<Any>) {
        CommParam().run {
            when (type) {
                1 -> put(param, "nickname")
                2 -> put(param.toInt(), "gender")
                3 -> put(param, "introduction")
                4 -> put(param, "birthday")
                5 -> put(param, "pic")
            }
            profileService.updateProfile(build())?.compose(BaseRepository2.bindActivity(activity))?.subscribe(observer)
        }
    }

    /**
     * Unlike the other calls, these are plain calls with no safe-call operators, so the service
     * must return a non-null observable.
     */
    fun requestLogout(activity: Activity?, observer: BaseObserver<Any>){
        CommParam().run {
            profileService.logout(build()).compose(BaseRepository2.bindActivity(activity)).subscribe(observer)
        }
    }

    /**
     * A null aimUserId is sent as -1 and a null type as "", so both keys are always present in the
     * request.
     */
    fun setLockType(lifecycle: Lifecycle?,aimUserId:Int?, type:String?, observer: BaseObserver<Any>) {
        CommParam().run {
            put(aimUserId?:-1,"be_like")
            put(type?:"","lock_type")
            userService.updateLockType(build())?.compose(LifecycleTransformer(lifecycle))?.subscribe(observer)
        }

    }

    /**
     * Parameters come from CommParams.of instead of CommParam. No lifecycle binding is applied, so
     * the upload is not tied to any screen. The observer is built with null and both callbacks do
     * nothing.
     */
    fun uploadFcmToken(token: String?) {
        val param = androidx.activity.result.CommParams.of(token, "fcm_token")
        val observable = profileService.uploadFcmToken(param.build())
        // The result of the upload is ignored.
        RxSchedulers.ioToMain(observable)
            .subscribe(object : BaseObserver<Any>(null) {
                override fun onFailure(e: Throwable?) {

                }

                override fun onSuccess(response: BaseResponse<Any>?) {
                }
            })
    }

    /**
     * ioToMain switches delivery to the main thread. The subscription is disposed on the DESTROY
     * event of the provider's lifecycle, and a null provider passes a null lifecycle to
     * RxLifeCycleProvider.
     */
    fun fetchAnchorData(provider: LifecycleOwner?, beLike: Int, observer: BaseObserver<AnchorData>) {
        CommParam().run {
            put(beLike, "be_like")
            val observable = userService.getAnchorData(build())
            RxSchedulers.ioToMain(observable)
                .compose(RxLifeCycleProvider(provider?.lifecycle).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer)
        }
    }

    /**
     * beLike and imMessageId are put unchanged even when null. bindActivity gets null, so the call
     * is not bound to any activity.
     */
    fun replyMessage(beLike:Int?,imMessageId:String?, listener: BaseObserver<Any>) {
        CommParam().run {
            put(beLike,"be_like")
            put(imMessageId,"message_id")
            paymentStrategyService.sendReply(build()).compose(BaseRepository2.bindActivity(null)).subscribe(listener)
        }
    }

    /**
     * Binding uses LifecycleTransformer, the same way setLockType does, rather than an activity.
     */
    fun fetchFriendInfo(queryPeerId: Int, lifecycle: Lifecycle?, listener: BaseObserver<Any>) {
        CommParam().run {
            put(queryPeerId, "peer_id")
            friendService.getFriendInfo(build()).compose(LifecycleTransformer(lifecycle))?.subscribe(listener)
        }
    }
}
