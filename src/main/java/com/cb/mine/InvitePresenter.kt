/*
 * Loads the exchange items and performs exchanges, publishing results through read-only LiveData
 * getters. getExchangeList fills the exchange data. doExchange sends the item id as elem_id, then
 * posts the new balance on success or the error message on failure. Only doExchange reports
 * failures.
 */
package com.cb.mine

import a3.BaseObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.ActivityModel
import com.net.httpworker.entity.ExchangeData
import yd.CommParam

/** Points for coins: the items and balance, the balance after an exchange, the server's refusal. */
class InvitePresenter : BaseNoUIPresenter() {

    private val exchangeData = MutableLiveData<ExchangeData?>()
    private val exchangeResult = MutableLiveData<Int>()
    private val exchangeErrorMsg = MutableLiveData<String?>()
    /**
     * Built on first use, with the lifecycle at that time.
     */
    private val model by lazy { ActivityModel(lifecycle) }

    /**
     * Each getter returns its mutable holder typed as LiveData, so callers can observe but not set
     * it.
     */
    fun getExchangeData(): LiveData<ExchangeData?> = exchangeData

    fun getExchangeResult(): LiveData<Int> = exchangeResult

    fun getExchangeErrorMsg(): LiveData<String?> = exchangeErrorMsg

    fun getExchangeList() {
        model.request(model.service.exchangeList(CommParam().body()), lifecycle, object : BaseObserver<ExchangeData>() {
            override fun onSuccess(response: BaseResponse<ExchangeData>?) {
                exchangeData.value = response?.data
            }
        })
    }

    fun doExchange(id: Int) {
        model.request(model.service.exchange(CommParam().add(id, "elem_id").body()), lifecycle, object : BaseObserver<ExchangeData>() {
            override fun onSuccess(response: BaseResponse<ExchangeData>?) {
                // Null when the response or its data is missing.
                exchangeResult.value = response?.data?.balance
            }

            override fun onFailure(e: Throwable?) {
                exchangeErrorMsg.value = e?.message
            }
        })
    }

    override fun start() {
    }

    override fun onDetach() {
    }
}
