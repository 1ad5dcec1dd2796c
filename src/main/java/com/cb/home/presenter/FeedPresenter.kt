/*
 * Sends the home screens' server requests and hands each result to the attached FeedView; when no
 * view is attached, the result is dropped. Anchor lists, countries, user info, check-in tasks and
 * the VIP daily reward each go through a model bound to the presenter's lifecycle. Only the anchor
 * list overrides onFailure, to report a network error. The user info call also records in
 * AccountManager whether the user is an anchor.
 */
package com.cb.home.presenter

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import account.AccountManager
import app.ui.showDialogByCode
import b3.HomeService
import com.cb.base.basics.BasePresenter
import com.cb.http.BaseResponse
import com.cb.http.model.ActivityModel
import com.cb.http.model.UserModel
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.VipAwardData
import com.net.httpworker.entity.checkin.CheckInTaskListResponse
import com.net.httpworker.response.feed.Feed
import feed.FeedView
import yd.CommParam

/** The home screens' data from the server, answered through [FeedView]. */
class FeedPresenter : BasePresenter<FeedView>() {

    private val model = BaseModel()
    /**
     * Built on first use; the shared ServiceFactory is created first if none exists.
     */
    private val homeService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(HomeService::class.java)
    }

    /** Page [page] of the anchors of [countryCode] ("ALL": any); [type] 0 popular, 1 new. */
    fun getAnchorList(page: Int, countryCode: String?, isRetry: Boolean, type: Int) {
        // CommParam.add takes each value before its key.
        val param = CommParam().add(page, "page").add(countryCode, "country_code").add(type, "type").add(isRetry, "is_retry")
        model.request(homeService.anchorList(param.body()), lifecycle, object : BaseObserver<List<Feed>>() {
            override fun onSuccess(response: BaseResponse<List<Feed>>?) {
                val anchors = response?.data.orEmpty().toMutableList()
                // Page 1 tells the view to replace its list, and a later page to append. A missing
                // body is passed as an empty list with showNoUser set.
                view?.onAnchorList(page == 1, anchors, anchors.isEmpty())
            }

            override fun onFailure(e: Throwable?) {
                view?.onAnchorNetError()
            }
        })
    }

    /** The countries to filter by; the server lists the popular ones first. */
    fun getLanguageList(selectCountry: String) {
        model.request(homeService.countryList(CommParam().body()), lifecycle, object : BaseObserver<List<CountryBean>>() {
            override fun onSuccess(response: BaseResponse<List<CountryBean>>?) {
                val countries = response?.data.orEmpty()
                // The view gets the full list and its first five entries; with fewer than five
                // countries, both are the same.
                view?.onLanguageList(selectCountry, countries, countries.take(5))
            }
        })
    }

    fun getUserInfoData() {
        UserModel(lifecycle).fetchUserInfo(object : UserModel.UserInfoCallback {
            override fun onSuccess(data: Any?) {
                // A response without a role leaves the anchor flag and the view untouched.
                val role = (data as? UserData)?.user?.role ?: return
                // Role 2 marks the user as an anchor; any other role clears the flag.
                AccountManager.getInstance().setAnchor(role == ROLE_ANCHOR)
                view?.onMyRole(role)
            }
        })
    }

    fun getCheckInDayList() {
        ActivityModel(lifecycle).requestCheckInTaskList(object : BaseObserver<CheckInTaskListResponse>() {
            override fun onSuccess(response: BaseResponse<CheckInTaskListResponse>?) {
                val data = response?.data ?: return
                view?.checkInList(data.is_first, data.list)
            }
        })
    }

    /** The view hears only of a reward there is to take. */
    fun getVipDailyReward() {
        val activityModel = ActivityModel(lifecycle)
        // The request goes through this ActivityModel's own service, bound to the same lifecycle.
        activityModel.request(activityModel.service.vipDailyReward(CommParam().body()), lifecycle, object : BaseObserver<VipAwardData>() {
            override fun onSuccess(response: BaseResponse<VipAwardData>?) {
                val award = response?.data ?: return
                // A null or empty vip_coin counts as no reward.
                if (!award.vip_coin.isNullOrEmpty()) view?.onVipDailyReward(award)
            }
        })
    }

    /** Opens the first-charge package offer. */
    fun requestGiftPackage() {
        showDialogByCode("20301", null)
    }

    companion object {
        const val ROLE_ANCHOR = 2
    }
}
