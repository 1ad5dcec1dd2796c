package com.cb.mine

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import b3.ActivityService
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ExchangeData
import yd.CommParam

/**
 * Exchanging points for coins: the items and the balance, the balance after an exchange, and the
 * server's message when it refuses one.
 */
class InvitePresenter : BaseNoUIPresenter() {

    private val exchangeData = MutableLiveData<ExchangeData?>()
    private val exchangeResult = MutableLiveData<Int>()
    private val exchangeErrorMsg = MutableLiveData<String?>()
    private val model = BaseModel()
    private val service by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(ActivityService::class.java)
    }

    fun getExchangeData(): LiveData<ExchangeData?> = exchangeData

    fun getExchangeResult(): LiveData<Int> = exchangeResult

    fun getExchangeErrorMsg(): LiveData<String?> = exchangeErrorMsg

    fun getExchangeList() {
        model.request(service.exchangeList(CommParam().body()), lifecycle, object : BaseObserver<ExchangeData>() {
            override fun onSuccess(response: BaseResponse<ExchangeData>?) {
                exchangeData.value = response?.data
            }
        })
    }

    fun doExchange(id: Int) {
        model.request(service.exchange(CommParam().add(id, "elem_id").body()), lifecycle, object : BaseObserver<ExchangeData>() {
            override fun onSuccess(response: BaseResponse<ExchangeData>?) {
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
