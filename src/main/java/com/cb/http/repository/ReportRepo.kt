/*
 * Sends reports about page location, the fb_troas id, events and scenes through lazily created
 * CommonService and CallService instances. Each request builds a CommParam body and runs through
 * BaseResponseTransformer. The stream is then subscribed to the caller's observer, to an
 * EmptyObserver, or to an anonymous observer with empty callbacks.
 */
package com.cb.http.repository

import a3.BaseObserver
import a3.ServiceFactory
import b3.CallService
import b3.CommonService
import com.cb.http.BaseResponse
import d3.BaseRepository2
import d3.EmptyObserver
import yd.CommParam
import z8.BaseResponseTransformer

object ReportRepo:BaseRepository2(){
    /**
     * Two services are kept because page location goes through CallService while the other reports
     * use CommonService.
     */
    private val commonService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(CommonService::class.java)
    }
    private val callService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(CallService::class.java)
    }
    fun reportPageLocation(pageLocation : String , observer: BaseObserver<Any>) {
        val param = CommParam()
        param.put(pageLocation, "page_location")
        callService.reportPageLocation(param.body())
            .compose(BaseResponseTransformer())
            .subscribe(observer)
    }

    fun reportFbTroas( fbTroasId:Int){
        val params = CommParam()
        params.put(fbTroasId, "fb_troas_id")
        // The state is always sent as the fixed value 200.
        params.put(200, "state")
        commonService.reportFbTroas(params.body())
            .compose(BaseResponseTransformer<Any>())
            .subscribe(object : BaseObserver<Any>(null) {
                override fun onError(e: Throwable?) {

                }
                override fun onSuccess(response: BaseResponse<Any>?) {

                }
            })
    }
    fun reportEvent(beLike: Int, event: String) {
        val params = CommParam()
        params.put(event, "event")
        // -1 means no be_like value, and the key is then left out of the body; for example,
        // reportEvent(-1, e) sends only event.
        if(beLike!=-1){
            params.put(beLike, "be_like")
        }
        commonService.reportEvent(params.body())
            .compose(BaseResponseTransformer<Any>())
            .subscribe(EmptyObserver())
    }

    fun reportScenes(scenes: String){
        val params = CommParam()
        params.put(scenes, "page_type")
        commonService.reportScenes(params.body())
            .compose(BaseResponseTransformer<Any>())
            .subscribe(object : BaseObserver<Any>(null) {
                override fun onError(e: Throwable?) {

                }
                override fun onSuccess(response: BaseResponse<Any>?) {

                }
            })
    }
}
