/*
 * Pages through anchors for one country. requestData sets the page and asks FeedPresenter, whose
 * answer comes back in onAnchorList or onAnchorNetError. A pull to refresh, a country change or a
 * retry starts again at page 1. A load more asks for the next page, and a failed page is taken
 * back so the next load more asks for it again. Countries arrive through onLanguageList with an
 * all entry put first; they feed both the chip row and the filter popup.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.base.framework.BaseFragment
import com.cb.home.presenter.FeedPresenter
import com.cb.homeui.adapter.CountryAdapter
import com.cb.homeui.databinding.FragmentFeedBinding
import com.cb.homeui.dialog.CountryFilterPopupA
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.VipAwardData
import com.net.httpworker.entity.checkin.CheckInTask
import com.net.httpworker.response.feed.Feed
import feed.FeedView

/** The Popular page: anchors two a row, pulled to refresh or for the next page, filtered by country. */
open class FeedFragment : BaseFragment<FeedPresenter, FeedView>(), FeedView {

    /** 0 lists the popular anchors, 1 the new ones. */
    protected open val listType = 0
    lateinit var viewBinding: FragmentFeedBinding
    private val adapter by lazy { FeedReviewDataAdapter(context) }
    private val countryAdapter by lazy { CountryAdapter(context) }
    /**
     * The full list for the popup, with ALL first; it stays empty until onLanguageList runs.
     */
    private var countries: List<CountryBean> = emptyList()
    /**
     * The last page asked for, not the last page received.
     */
    private var page = 1
    /**
     * "ALL" asks the server for any country; a null code from the popup or the chips resets to it.
     */
    private var countryCode = "ALL"

    override fun createPresenter(): FeedPresenter? = initPresenter(FeedPresenter::class.java)

    override fun getLayoutResId(): Int = R.layout.fragment_feed

    override fun initViewBinding(view: View?) {
        viewBinding = FragmentFeedBinding.bind(view!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.countryRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.countryRecyclerview.adapter = countryAdapter
        countryAdapter.setOnItemClickListener { _, country -> selectCountry(country.country_code) }
        viewBinding.ivFilter.setOnClickListener { showCountryFilter() }
        viewBinding.refreshLayout.setOnRefreshListener { requestData(true) }
        viewBinding.refreshLayout.setOnLoadMoreListener { requestData(false) }
    }

    override fun initData() {
        // The current code goes along, so the view gets it back in onLanguageList.
        presenter?.getLanguageList(countryCode)
        requestData(true)
    }

    fun showCountryFilter() {
        CountryFilterPopupA(requireContext(), countries, countryCode) { selectCountry(it) }.showAsDropDown(viewBinding.clCountry)
    }

    private fun selectCountry(code: String?) {
        countryCode = code ?: "ALL"
        countryAdapter.selectCode = countryCode
        requestData(true)
    }

    private fun requestData(isRefresh: Boolean, isRetry: Boolean = false) {
        // Example: after pages 1 and 2, a load more asks for 3; a refresh always goes back to 1.
        page = if (isRefresh) 1 else page + 1
        presenter?.getAnchorList(page, countryCode, isRetry, listType)
    }

    override fun onAnchorList(isRefresh: Boolean, anchors: List<Feed>?, showNoUser: Boolean) {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.noUserTv.visibility = if (showNoUser) View.VISIBLE else View.GONE
        // Cleared only when the answer is for page 1, so appended pages stay.
        if (isRefresh) adapter.clear()
        adapter.addAll(anchors.orEmpty())
        // The empty state shows only when nothing is listed at all, not when a later page comes
        // back empty.
        if (adapter.itemCount == 0) showState { viewBinding.stateLayout.showEmpty() } else viewBinding.stateLayout.showContent()
    }

    override fun onAnchorNetError() {
        viewBinding.refreshLayout.finishRefresh()
        // Undoes requestData's step: a failed page 3 sets page back to 2, so the next load more
        // asks for 3 again. Page 1 stays at 1.
        if (page > 1) page--
        if (adapter.itemCount == 0) showState { viewBinding.stateLayout.showError() }
    }

    // The empty or error view's retry reloads from the first page.
    private fun showState(show: () -> Unit) {
        show()
        // The retry button lives in the state layout's no content view; when there is none, no
        // retry is wired.
        viewBinding.stateLayout.noContentView?.findViewById<View>(R.id.tv_refresh)?.setOnClickListener {
            viewBinding.stateLayout.showContent()
            // isRetry true tells the server that this request is a retry.
            requestData(true, true)
        }
    }

    override fun onLanguageList(selectLanguage: String, countries: List<CountryBean>?, popularCountries: List<CountryBean>?) {
        val all = CountryBean("ALL", getString(R.string.all_countries))
        // The popup gets every country and the chip row only the popular ones, each after the ALL
        // entry.
        this.countries = listOf(all) + countries.orEmpty()
        countryAdapter.addAll(listOf(all) + popularCountries.orEmpty())
    }

    /**
     * The feed page ignores these presenter results.
     */
    override fun onVipDailyReward(vipAwardData: VipAwardData) = Unit

    override fun checkInList(isFirstCheckIn: Boolean, checkInTaskList: List<CheckInTask>?) = Unit

    override fun onMyRole(role: Int) = Unit
}
