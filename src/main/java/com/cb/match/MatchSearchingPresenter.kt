/*
 * Runs two match requests and publishes their outcomes as LiveData. startMatch asks whether
 * matching may proceed and, on success, opens the match screen from the app context. searchAnchor
 * requests a match and posts the anchor, or null, to matched. Failures from both put the error
 * message, possibly null, in matchFailed.
 */
package com.cb.match

import a3.BaseObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.picker.AppContextHolder
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.DiscoverModel
import com.cb.router.provider.ConstellationServiceProvider
import com.net.httpworker.entity.anchor.AnchorBean
import yd.CommParam

/** Matching: [startMatch] opens the match screen if matching is open; [searchAnchor] finds an anchor. */
class MatchSearchingPresenter : BaseNoUIPresenter() {
    private val _matchFailed = MutableLiveData<String?>()
    val matchFailed: LiveData<String?> get() = _matchFailed
    private val _matched = MutableLiveData<AnchorBean?>()
    val matched: LiveData<AnchorBean?> get() = _matched
    private val model by lazy { DiscoverModel(lifecycle) }

    override fun start() {
    }

    override fun onDetach() {
        // Detaching clears the flag even while a search is still pending.
        searching = false
    }

    fun startMatch() {
        model.request(model.service.checkProcessMatch(CommParam().body()), lifecycle, object : BaseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                ConstellationServiceProvider.openMatchActivity(AppContextHolder.context)
            }

            override fun onFailure(e: Throwable?) {
                _matchFailed.value = e?.message
            }
        })
    }

    /** Searches for an anchor to call; matching counts as running until the answer comes. */
    fun searchAnchor() {
        searching = true
        model.request(model.service.startMatch(CommParam().body()), lifecycle, object : BaseObserver<AnchorBean>() {
            override fun onSuccess(response: BaseResponse<AnchorBean>?) {
                searching = false
                // A null body still ends the search and posts null.
                _matched.value = response?.data
            }

            override fun onFailure(e: Throwable?) {
                searching = false
                _matchFailed.value = e?.message
            }
        })
    }

    companion object {
        @Volatile
        var searching = false
    }
}
