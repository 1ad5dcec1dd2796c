/*
 * Shows feed entries as a stack of cards that can be swiped left or right, and loads more pages
 * from the presenter as the stack runs low. requestData posts a page request to the presenter,
 * which answers through onAnchorList or onAnchorNetError. Those answers clear the loading flag,
 * replace or append the adapter data, and switch the state layout between content, empty and error
 * views. Card-stack callbacks fade the like and pass images while a card is dragged and reset them
 * when it appears, is cancelled or disappears. An event-bus message with code 9015 reloads from
 * page one.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BaseFragment
import com.cb.home.presenter.FeedPresenter
import com.cb.homeui.databinding.FragmentFeedReviewBinding
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.VipAwardData
import com.net.httpworker.entity.checkin.CheckInTask
import com.net.httpworker.response.feed.Feed
import com.ui.view.cardstack.CardStackLayoutManager
import com.ui.view.cardstack.Direction
import com.ui.view.cardstack.StackFrom
import com.ui.view.cardstack.SwipeableMethod
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import analytics.Analytics
import feedcard.FeedCardListener
import anchorlist.AnchorListView
import event.EventMessage

@Route(path = "/feed/review")
class FeedReviewFragment : BaseFragment<FeedPresenter, FeedCardListener>(), FeedCardListener, AnchorListView {

    private lateinit var viewBinding: FragmentFeedReviewBinding
    private val adapter: FeedReviewDataAdapter by lazy { FeedReviewDataAdapter(context) }
    private val manager: CardStackLayoutManager by lazy { CardStackLayoutManager(context, this) }
    /**
     * Counts the cards not yet swiped as item count minus the top index; for example, 20 items
     * with topPosition 17 leaves 3, which meets the refill threshold in onCardDisappeared.
     */
    private val realCount: Int get() = adapter.itemCount - manager.topPosition
    /**
     * The last page number asked for. It changes only inside the posted runnable in requestData,
     * not when the request is made.
     */
    private var page = 1
    /** A page request is on its way; until it answers, swipes ask for no further page. */
    private var loading = false
    /**
     * Passed unchanged to every getAnchorList call; nothing in this class reassigns it.
     */
    private var countryCode: String? = "ALL"

    override fun getLayoutResId(): Int = R.layout.fragment_feed_review

    override fun initData() {
        requestData(true, false)
    }

    override fun createPresenter(): FeedPresenter? = initPresenter(FeedPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        needEventBus = true
        manager.setStackFrom(StackFrom.Top)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(10f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.3f)
        manager.setMaxDegree(90f)
        // Only left and right swipes are enabled, and onCardDragging treats Left as pass and Right
        // as like.
        manager.setDirections(arrayListOf(Direction.Left, Direction.Right))
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(false)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(AccelerateInterpolator())
        viewBinding.cardStackView.layoutManager = manager
        viewBinding.cardStackView.adapter = adapter
    }

    override fun initViewBinding(rootView: View?) {
        // Throws if the root view is null.
        viewBinding = FragmentFeedReviewBinding.bind(rootView!!)
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        Analytics.thinkingAnalytics?.track("anchor_list_page", null)
        Analytics.firebaseAnalytics?.logEvent("anchor_list_page", null)
    }

    override fun onPause() {
        super.onPause()

        // Report how long the anchor list page was shown
        val params = mutableMapOf(
            "stay_duration" to stayDuration
        )
        Analytics.trackEvent("left_anchor_list_page", params)
    }

    /**
     * Drops any cards left over and shows the empty view. If that view has a tv_refresh button,
     * tapping it reloads from page one as a retry.
     */
    private fun onEmptyView() {
        adapter.clear()
        viewBinding.stateLayout.showEmpty()
        viewBinding.stateLayout.noContentView?.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener { onEmptyViewRetryClick(it) }
    }

    private fun onEmptyViewRetryClick(v: View) {
        requestData(isRefresh = true, isRetry = true)
        viewBinding.stateLayout.showContent()
    }

    /**
     * Same flow as onEmptyView but shows the error view; its refresh button is also looked up
     * through noContentView.
     */
    private fun onNetError() {
        adapter.clear()
        viewBinding.stateLayout.showError()
        viewBinding.stateLayout.noContentView?.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener { v ->
            requestData(isRefresh = true, isRetry = true)
            viewBinding.stateLayout.showContent()
        }
    }

    private fun requestData(isRefresh: Boolean, isRetry: Boolean) {
        // Set at once rather than in the posted block, so that another card disappearing before
        // the post runs does not start a second request.
        loading = true
        viewBinding.root.post {
            // A refresh resets to page 1; otherwise the page advances by one, so page 2 becomes 3.
            page = if (isRefresh) 1 else page + 1
            presenter?.getAnchorList(page, countryCode, isRetry, 0)
        }
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
        val view = manager.topView
        val likeImg = view?.findViewById<ImageView>(R.id.like_img)
        val passImg = view?.findViewById<ImageView>(R.id.pass_img)
        if (direction == Direction.Left) {
            likeImg?.alpha = 0f
            // Doubling the drag ratio makes the pass overlay reach full alpha at ratio 0.5; at
            // ratio 0.2 it is 0.4.
            passImg?.alpha = ratio * 2
        } else if (direction == Direction.Right) {
            passImg?.alpha = 0f
            likeImg?.alpha = ratio * 2
        } else {
            likeImg?.alpha = 0f
            passImg?.alpha = 0f
        }
    }

    override fun onCardAppeared(view: View?, position: Int) {
        val likeImg = view?.findViewById<ImageView>(R.id.like_img)
        val passImg = view?.findViewById<ImageView>(R.id.pass_img)
        likeImg?.alpha = 0f
        passImg?.alpha = 0f
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        val likeImg = view?.findViewById<ImageView>(R.id.like_img)
        val passImg = view?.findViewById<ImageView>(R.id.pass_img)
        likeImg?.alpha = 0f
        passImg?.alpha = 0f
        // Asks for the next page once three or fewer cards remain and no request is in flight. For
        // example, with 10 items, the request fires when topPosition reaches 7.
        if (realCount <= 3 && !loading) {
            requestData(isRefresh = false, isRetry = false)
        }
    }

    override fun onCardCanceled() {
        val likeImg = manager.topView?.findViewById<ImageView>(R.id.like_img)
        val passImg = manager.topView?.findViewById<ImageView>(R.id.pass_img)
        likeImg?.alpha = 0f
        passImg?.alpha = 0f
    }

    override fun onCardSwiped(direction: Direction?) {

    }

    override fun onCardRewound() {

    }


    /*******************************用户列表******************************************/

    override fun onAnchorList(isRefresh: Boolean, anchors: MutableList<Feed>?, showNoUser: Boolean) {
        // Clearing the flag here lets the next disappearing card ask for another page.
        loading = false
        if (showNoUser) viewBinding.noUserTv.visibility = View.VISIBLE else viewBinding.noUserTv.visibility = View.GONE
        // Goes by the page the answer is for, not the one asked for last: a page-1 result replaces
        // the cards and a later page appends, even when a reload was asked for since.
        setAnchorListData(isRefresh, anchors)
        // Checked after merging: an empty answer on refresh leaves the earlier cards, so the empty
        // view appears only when the adapter really holds nothing.
        if (adapter.itemCount <= 0) {
            onEmptyView()
        } else {
            viewBinding.stateLayout.showContent()
        }
    }

    override fun onAnchorNetError() {
        // On failure, any cards already shown stay in place, and the error view appears only when
        // there is nothing to show.
        loading = false
        if (adapter.itemCount <= 0) {
            onNetError()
        } else {
            viewBinding.stateLayout.showContent()
        }
    }

    private fun setAnchorListData(isRefresh: Boolean, anchors: MutableList<Feed>?) {
        // A null or empty list changes nothing, even on refresh, so stale cards are kept rather
        // than cleared.
        if (anchors == null || anchors.isEmpty()) return
        if (isRefresh) {
            adapter.clear()
            adapter.addAll(anchors)
        } else {
            adapter.addAll(anchors)
        }
    }

    /**
     * This callback and the ones below are left empty; this screen shows no reward, greeting,
     * language, check-in or role data.
     */
    override fun onVipDailyReward(vipAwardData: VipAwardData) {
        // No-op
    }

    fun onSayHi(sayHiData: SayHiData?, unreadmsgtip: Boolean) {
        // No-op
    }

    override fun onLanguageList(currentLang: String, push: MutableList<CountryBean>?, recommend: MutableList<CountryBean>?) {
        // No-op
    }

    override fun checkInList(isTodayNeedCheckIn: Boolean, checkInTaskList: MutableList<CheckInTask>?) {
        // No-op
    }

    override fun onMyRole(role: Int) {
        // No-op
    }

    /**
     * Delivered on the main thread. A null message or any code other than 9015 is ignored, and
     * 9015 reloads from page one without the retry flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZEvent(entity: EventMessage?) {
        if (entity == null) return
        when (entity.code) {
            9015 -> requestData(isRefresh = true, isRetry = false)
        }
    }

}
