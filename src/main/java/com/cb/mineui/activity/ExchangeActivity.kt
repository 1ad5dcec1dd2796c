/*
 * Shows the exchange catalog in a two-column grid next to the user's points balance, and runs an
 * exchange when the user confirms one. Tapping an item opens a confirm dialog; confirming stores
 * the item's award in a field and calls the presenter's doExchange. Three presenter streams drive
 * the rest: the catalog data fills the grid and balance, the exchange result updates the balance
 * and opens a reward dialog with the stored award, and an error message is shown to the user. Each
 * exchange click, success and failure is logged to analytics.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cb.base.basics.BaseActivity
import com.cb.basics.databinding.CommonToolBarLayoutBinding
import com.cb.mine.InvitePresenter
import com.cb.mineui.R
import com.cb.mineui.adapter.ExchangeAdapter
import com.cb.mineui.databinding.ActivityExchangeBinding
import com.cb.mineui.dialog.ExchangeConfirmDialog
import com.cb.mineui.dialog.TaskRewardDialog
import com.library.common.ext.setup
import com.net.httpworker.entity.Exchange
import analytics.Analytics
import app.picker.MessagePrompt
import viewmodel.FragmentViewModel
import java.util.HashMap

/**
 * 兑换
 */
class ExchangeActivity : BaseActivity<InvitePresenter, FragmentViewModel>() {

    private lateinit var binding: ActivityExchangeBinding
    private lateinit var titleBarBinding: CommonToolBarLayoutBinding

    /**
     * Award of the most recently confirmed item; the result observer reads it for the reward
     * dialog, so it is set before doExchange is called, and a later confirmation overwrites it.
     */
    var award = 0

    private val adapter: ExchangeAdapter by lazy {
        ExchangeAdapter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_exchange
    }

    override fun createPresenter(): InvitePresenter? {
        return initPresenter(InvitePresenter::class.java)
    }

    override fun initData() {
        // The list request is sent before the observer is attached, so the data is shown when the
        // presenter delivers it.
        presenter?.getExchangeList()
        presenter?.getExchangeData()?.observe(this) {
            adapter.setNewData(it?.list)
            // If the emitted data is null, the text becomes "null", because toString is called on
            // a nullable value.
            binding.tvMyPoints.text = it?.balance.toString()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val dialog = ExchangeConfirmDialog()
            dialog.setOnExchangeAction { aw, id ->
                award = aw
                presenter?.doExchange(id)
            }
            val bundle = Bundle()
            val model = adapter.getItem(position) as Exchange
            bundle.putInt("award", model.award_num)
            bundle.putInt("cost", model.cost_num)
            // The item's award, cost and id are passed to the dialog in the bundle; the dialog's
            // action later supplies the award and id back.
            bundle.putInt("id", model.elem_id)
            dialog.showDialog(this, bundle)
            val clicked = adapter.getItem(position) as Exchange
            Analytics.logEvent("exchange_coin_click", HashMap<String, Any?>())
        }
        presenter?.getExchangeResult()?.observe(this) {
            // The result value is shown directly as the new balance.
            binding.tvMyPoints.text = it.toString()
            val dialog = TaskRewardDialog()
            val bundle = Bundle()
            bundle.putInt("award", award)
            bundle.putInt("type", 2)
            dialog.showDialog(this, bundle)
            val map = HashMap<String, Any?>()
            map["result"] = "success"
            Analytics.logEvent("exchange_coin_result", map)
        }
        // Failures show the message and log it as the reason, so the balance stays as it was.
        presenter?.getExchangeErrorMsg()?.observe(this) {
            MessagePrompt.getInstance().show(0, it)
            val map = HashMap<String, Any?>()
            map["result"] = "failed"
            map["reason"] = it
            Analytics.logEvent("exchange_coin_result", map)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBarBinding.toolbarBackLayout.setOnClickListener {
            finish()
        }
        titleBarBinding.toolBarTitle.text = getString(R.string.str_exchange_title)
        binding.rvExchange.setup(GridLayoutManager(this, 2), adapter, true)
    }

    /**
     * Both lateinit bindings are used in initView and initData, so this must run first; the
     * toolbar binding is bound to the same root view.
     */
    override fun initViewBinding(view: View) {
        binding = ActivityExchangeBinding.bind(view)
        titleBarBinding = CommonToolBarLayoutBinding.bind(binding.root)
    }
}
