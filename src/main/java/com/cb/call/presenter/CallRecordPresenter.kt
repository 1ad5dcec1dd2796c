/*
 * Loads call records one page at a time and publishes each result as one CallRecordState through
 * LiveData. Refresh and LoadMore intents set or advance the page counter, then the request runs
 * through CallModel on the IO dispatcher. The copied state is posted back on the main dispatcher.
 * Page 1 counts as a refresh, so it alone drives the loading, empty and error views. A failed
 * load-more rolls the counter back so the next LoadMore asks for the same page again.
 */
package com.cb.call.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.HttpResult
import com.cb.http.model.CallModel
import d2.CallRecordState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tc.DispatcherHolder
import yc.MainDispatcherHolder
import z1.CallRecordIntent

class CallRecordPresenter : BaseNoUIPresenter() {

    private val model by lazy {
        CallModel(lifecycle)
    }
    /**
     * Last page requested; 1 means the list is being refreshed.
     */
    private var page = 1

    private val _state = MutableLiveData<CallRecordState>()
    val state: LiveData<CallRecordState> get() = _state

    init {
        // Seeding a state here keeps every `state.value!!` below from seeing null.
        _state.value = CallRecordState()
    }

    override fun start() {

    }

    fun processIntent(intent: CallRecordIntent) {
        when (intent) {
            is CallRecordIntent.Refresh -> {
                page = 1
                getCallRecord(page)
            }

            is CallRecordIntent.LoadMore -> {
                // The counter advances before the request and is rolled back when the request
                // fails.
                page++
                getCallRecord(page)
            }
        }
    }


    private fun getCallRecord(page: Int) {
        // Only a refresh sets loading to true; a load-more for page 3 sets it to false.
        _state.value = state.value!!.copy(loading = isRefresh(page))
        viewModelScope.launch(DispatcherHolder.io) {
            when (val res = model.getCallRecord(page)) {
                is HttpResult.Success -> {
                    // callRecordList holds only this page's items; earlier pages are not merged in
                    // here.
                    res.value.let { res ->
                        val newState = state.value!!.copy(
                            isSuccess = true,
                            showEmptyView = res.list.isNullOrEmpty() && isRefresh(page),
                            showErrorView = false,
                            loading = false,
                            callRecordList = res.list,
                            page = page
                        )

                        // LiveData.value may only be set on the main thread, hence the switch
                        // back.
                        withContext(MainDispatcherHolder.dispatcher) {
                            _state.value = newState
                        }
                    }
                }

                is HttpResult.Failure -> {
                    val newState = state.value!!.copy(
                        isSuccess = false,
                        showErrorView = isRefresh(page),
                        showEmptyView = false,
                        loading = false,
                        callRecordList = null,
                        page = page
                    )

                    withContext(MainDispatcherHolder.dispatcher) {
                        // This uses the captured page, not the field. For example, a LoadMore
                        // moves the field from 2 to 3, the request fails, and the field goes back
                        // to 2.
                        if (!isRefresh(page)) this@CallRecordPresenter.page = page - 1
                        _state.value = newState
                    }
                }
            }
        }
    }

    private fun isRefresh(page: Int): Boolean {
        return page == 1
    }

    override fun onDetach() {
    }


}
