/*
 * Hosts the home feed screen. A two-tab header drives a ViewPager2 holding a popular feed and a
 * new feed, and top-bar controls open the rank screen, a match check and a gift package offer.
 * initData builds the tabs and pages and asks the FeedPresenter for user info and check-in days.
 * The presenter answers through the FeedView callbacks below, which set the rank button and show
 * award and check-in dialogs. Each onResume asks again for the VIP daily reward, the waiting-match
 * banner and the gift package state, and initView turns on EventBus delivery to onReceiveEvent.
 */
package com.cb.homeui

import a3.BaseObserver
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.advert.AdvertFactory
import com.cb.base.adapter.FragmentPagerAdapter
import com.cb.base.framework.BaseFragment
import com.cb.basics.AwardDialog
import com.cb.home.presenter.FeedPresenter
import com.cb.homeui.databinding.FragmentFeedParentBinding
import com.cb.http.BaseResponse
import com.cb.http.model.DiscoverModel
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.ConstellationServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.hide
import com.library.common.ext.setOnDebounceClick
import com.library.common.ext.show
import com.net.httpworker.entity.CountryBean
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.VipAwardData
import com.net.httpworker.entity.anchor.WaitMatchGirlResponse
import com.net.httpworker.entity.checkin.CheckInTask
import com.net.httpworker.response.feed.Feed
import account.AccountManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import indicator.MagicIndicatorPageListener
import analytics.Analytics
import feed.FeedView
import app.ui.showDialogByCode
import yd.CommParam
import event.EventMessage

@Route(path = "/feed/fragment")
class FeedParentFragment : BaseFragment<FeedPresenter, FeedView>(), FeedView {

    /**
     * Created lazily on first use and given the fragment lifecycle, which each request below also
     * passes back to it.
     */
    private val discoverModel by lazy { DiscoverModel(lifecycle) }

    override fun createPresenter(): FeedPresenter? {
        return initPresenter(FeedPresenter::class.java)
    }

    /**
     * Set in initViewBinding from the inflated root; TabNavigatorAdapter reads viewPager through
     * it when a title is clicked, so it must be set before then.
     */
    lateinit var viewBinding: FragmentFeedParentBinding

    override fun getLayoutResId(): Int {
        return R.layout.fragment_feed_parent
    }

    override fun initViewBinding(rootView: View?) {
        this.viewBinding = FragmentFeedParentBinding.bind(rootView!!)
    }

    override fun initData() {
        // Titles may be null when the fragment has no context; their order must match the
        // fragments list below, index 0 popular and index 1 new.
        val titles = arrayOf(
            context?.getString(R.string.popular),
            context?.getString(R.string.str_new),
        )
        val tabNavigatorAdapter = TabNavigatorAdapter(
            titles,
            this
        )
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = tabNavigatorAdapter
        viewBinding.magicIndicator.setNavigator(commonNavigator)
        val magicIndicator = viewBinding.magicIndicator
        val pageListener = MagicIndicatorPageListener(magicIndicator)
        viewBinding.viewPager.registerOnPageChangeCallback(pageListener)
        val fragments = mutableListOf<Fragment>()
        fragments.add(FeedFragment())
        fragments.add(FeedNewFragment())
        val tabPagerAdapter =
            FragmentPagerAdapter(this, fragments)
        viewBinding.viewPager.adapter = tabPagerAdapter
        viewBinding.viewPager.isUserInputEnabled = false // 禁止滑动
        // With the limit equal to the page count (2), both feed fragments stay created off screen,
        // so switching tabs does not rebuild them.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        // Pushes each selected index to the indicator, so the highlighted tab also follows changes
        // made in code, such as a title click setting currentItem.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.magicIndicator.onPageSelected(position)
            }
        })
        // These two requests run once per view setup, unlike the ones repeated in onResume.
        presenter?.getUserInfoData()
        presenter?.getCheckInDayList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNeedEventBus(true)
        // Pads the top bar by the status bar height so its content sits below the system status
        // bar.
        viewBinding.topLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        viewBinding.rankBtn.setOnClickListener { view ->
            startActivity(Intent(view.context, RankActivity::class.java))
            Analytics.thinkingAnalytics?.track("click_rang", null)
            Analytics.firebaseAnalytics?.logEvent("click_rang", null)
        }
        viewBinding.waitMatchView.setOnDebounceClick {
            hasProcessMatch()
        }
        viewBinding.lavGiftPackage.setOnDebounceClick {
            presenter?.requestGiftPackage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage) {
        when (event.code) {
            // On code 9001 the gift icon is rebound 1500 ms later through a post on the root view;
            // other codes are ignored.
            9001 -> {
                viewBinding.root.postDelayed({
                    bindGiftPackage()
                }, 1500L)
            }

        }
    }

    /**
     * Runs on every return to the fragment, so the reward, match banner and gift icon are fetched
     * again each time.
     */
    override fun onResume() {
        super.onResume()
        presenter?.getVipDailyReward()
        getWaitMatchGirls()
        bindGiftPackage()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StoreServiceProvider.delete()
    }


    private fun getWaitMatchGirls() {
        discoverModel.request(discoverModel.service.waitMatchGirls(CommParam().body()),
            discoverModel.lifecycle,
            object : BaseObserver<WaitMatchGirlResponse>(null) {
                override fun onSuccess(baseResponse: BaseResponse<WaitMatchGirlResponse>?) {
                    // A null response or null data leaves the banner unchanged; INVISIBLE rather
                    // than GONE keeps its space in the top layout.
                    baseResponse?.data?.let {
                        if (it.isShow) {
                            viewBinding.waitMatchView.visibility = View.VISIBLE
                            viewBinding.waitMatchView.loadData(it)
                        } else {
                            viewBinding.waitMatchView.visibility = View.INVISIBLE
                            viewBinding.waitMatchView.stop()
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                }
            })
    }

    /**
     * The gift package icon shows only while a first-charge product exists; while the offer is
     * loading, it is bound again when the offer arrives.
     */
    private fun bindGiftPackage() {
        // The callback re-enters this method only when extra is non-null and the fragment still
        // has a view, so a late answer does not touch a destroyed binding; a null product hides
        // the icon.
        val product = StoreServiceProvider.getFirstChargeProduct { _, extra -> if (extra != null && view != null) bindGiftPackage() }
        if (product == null) {
            viewBinding.lavGiftPackage.hide()
        } else {
            viewBinding.lavGiftPackage.show()
        }
    }

    private fun hasProcessMatch() {
        discoverModel.request(discoverModel.service.checkProcessMatch(CommParam().body()),
            discoverModel.lifecycle,
            object : BaseObserver<Any>(null) {
                override fun onSuccess(baseResponse: BaseResponse<Any>?) {
                    // The match screen opens only while the fragment has a context and the server
                    // reports success; otherwise the tap has no visible effect.
                    if (this@FeedParentFragment.context != null && baseResponse != null && baseResponse.isSuccess) {
                        ConstellationServiceProvider.openMatchActivity(this@FeedParentFragment.context!!)
                    }
                }

                override fun onError(e: Throwable?) {
                }
            })
    }

    /**
     * Shows dialog code 8603 whatever data and m hold, and does nothing while detached from an
     * activity.
     */
    fun onSayHi(data: SayHiData?, m: Boolean) {
        if (activity == null) {
            return
        }
        showDialogByCode("8603", null)
    }


    override fun onMyRole(role: Int) {
        // The role argument is not read; visibility comes from the account manager, and INVISIBLE
        // keeps the top bar layout for anchors.
        if (AccountManager.getInstance().isAnchor) {
            viewBinding.rankBtn.visibility = View.INVISIBLE
        } else {
            viewBinding.rankBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the coin amount and its description as string arguments under award_count and
     * award_desc.
     */
    override fun onVipDailyReward(vipAwardData: VipAwardData) {
        val dialog = AwardDialog()
        val args = Bundle()
        args.putString("award_count", vipAwardData.vip_coin)
        args.putString("award_desc", vipAwardData.vip_coin_desc)
        dialog.showDialog(context, args)
    }

    override fun onAnchorList(
        isRefresh: Boolean,
        datas: List<Feed>?,
        showNoUser: Boolean
    ) = Unit

    override fun onAnchorNetError() {
    }

    override fun onLanguageList(
        selectLanguage: String,
        countryBeanList: List<CountryBean>?,
        popularCountryBeanList: List<CountryBean>?
    ) = Unit

    override fun checkInList(isFirstCheckIn: Boolean, checkInTaskList: List<CheckInTask>?) {
        // Shows the check-in dialog only with a context and at least one task; null or empty lists
        // are ignored.
        if (context != null && !checkInTaskList.isNullOrEmpty()) {
            AccountServiceProvider.showCheckInDayDialog(context!!, isFirstCheckIn, checkInTaskList)
        }
    }

    private fun testInter() {
        AdvertFactory.loadInterstitialAd("test", "ddd", null, null)
    }
}
