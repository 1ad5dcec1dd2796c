/*
 * A presenter that fetches the view configuration for an ad type and publishes it through
 * LiveData. lookAd reports an ad view to the service for the type, and whether that call succeeds
 * or fails it then requests the configuration again. Observers of mViewConfigData therefore
 * receive a refreshed value after each report.
 */
package com.cb.advert

import androidx.activity.result.CommParams
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.AdModel
import com.net.httpworker.entity.ad.ViewConfig
import a3.BaseObserver

class AdPresenter : BaseNoUIPresenter() {
    private val _viewConfigData by lazy {
        MutableLiveData<ViewConfig>()
    }
    /**
     * Exposes the same instance as the lazy backing field, so reading it creates the LiveData.
     */
    val mViewConfigData: MutableLiveData<ViewConfig> = _viewConfigData
    override fun start() {
    }

    override fun onDetach() {
    }

    /**
     * Built on first use with the presenter's lifecycle, which subscribe also receives.
     */
    private val model by lazy {
        AdModel(lifecycle)
    }

    fun getAdViewConfig(type: String) {
        model.subscribe(
            model.mAdService.getViewConfig(CommParams.of(type, "type").build()),
            model.lifecycle,
            object :
                BaseObserver<ViewConfig>(null) {
                override fun onSuccess(baseResponse: BaseResponse<ViewConfig>?) {
                    // A null response or null data leaves the previous value untouched, and errors
                    // are also ignored.
                    if (baseResponse?.data != null) {
                        // setValue must run on the main thread, so this relies on onSuccess being
                        // delivered there.
                        _viewConfigData.value = baseResponse.data
                    }
                }

                override fun onError(throwable: Throwable?) {
                }
            })
    }
    fun lookAd(type: String){
        model.subscribe(
            model.mAdService.lookAd(CommParams.of(type, "type").build()),
            model.lifecycle,
            object :
                BaseObserver<Any>(null) {
                override fun onError(throwable: Throwable?) {
                    getAdViewConfig(type)
                }
                override fun onSuccess(baseResponse: BaseResponse<Any>?) {
                    getAdViewConfig(type)
                }
            }
        )
    }
}
