/*
 * Shows the Mine tab's feature rows and, from the presenter, the user's coin count and VIP expiry.
 * All five rows share one click listener, and the static onMineItemClick, given the fragment and a
 * view, acts by the view's id. The check-in row first fetches the task list and then shows the
 * check-in dialog with it.
 */
package com.cb.mineui

import a3.BaseObserver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.showDialogByCode
import callbacks.IndexedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.framework.BaseFragment
import com.cb.http.BaseResponse
import com.cb.http.model.ActivityModel
import com.cb.mine.MinePresenter
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.databinding.MineFeaturesListLayoutBinding
import com.cb.router.provider.AccountServiceProvider
import com.cb.storeui.vip.VipPurchaseActivity
import com.net.httpworker.entity.checkin.CheckInTaskListResponse

/** The Mine tab's features: VIP, coins, daily check-in, coins for an ad, settings. */
class MineFragment : BaseFragment<MinePresenter?, Any?>() {

    private var binding: MineFeaturesListLayoutBinding? = null

    override fun createPresenter(): MinePresenter? = initPresenter(MinePresenter::class.java)

    override fun getLayoutResId(): Int = R.layout.fragment_mine

    override fun initViewBinding(view: View?) {
        // Inflates into the fragment's root, which must be a ViewGroup; until then binding is
        // null.
        binding = MineFeaturesListLayoutBinding.inflate(layoutInflater, view as ViewGroup)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no binding the list is empty and no row is wired.
        val rows = binding?.run { listOf(rlVip, rlMyCoin, rlCheckinDay, rlAd, rlSetting) }.orEmpty()
        for (row in rows) row.setOnClickListener(IndexedClickListener(this, 7))
    }

    override fun initData() {
        presenter?.userLiveData?.observe(this) { data ->
            binding?.tvCoinNum?.text = data?.diamonds?.toString()
            binding?.tvVipExpire?.text = data?.user?.vip_expire_at
        }
    }

    companion object {
        @JvmStatic
        fun onMineItemClick(fragment: MineFragment, view: View) {
            val context = view.context
            // Views with any other id do nothing.
            when (view.id) {
                R.id.rl_vip -> context.startActivity(Intent(context, VipPurchaseActivity::class.java))
                R.id.rl_my_coin -> ARouter.getInstance().build("/store/diamonds/activity").withString("source", "coin_store").navigation()
                R.id.rl_ad -> showDialogByCode("8503", null)
                R.id.rl_setting -> context.startActivity(Intent(context, SettingActivity::class.java))
                // The request is tied to the fragment's lifecycle, and null data shows no dialog.
                R.id.rl_checkin_day -> ActivityModel(fragment.lifecycle).requestCheckInTaskList(object : BaseObserver<CheckInTaskListResponse>() {
                    override fun onSuccess(response: BaseResponse<CheckInTaskListResponse>?) {
                        val data = response?.data ?: return
                        // A null list is passed as empty.
                        AccountServiceProvider.showCheckInDayDialog(context, data.is_first, data.list.orEmpty())
                    }
                })
            }
        }
    }
}
