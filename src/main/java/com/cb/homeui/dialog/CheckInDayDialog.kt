/*
 * Shows one box per check-in task and, when isFirst is true, a button that checks in. The caller
 * sets tasks and passes is_first in the bundle. initView keeps the root and wires the button, and
 * initData draws from the current fields. After a successful check-in, the server's new list and
 * flag replace both fields and initData redraws.
 */
package com.cb.homeui.dialog

import a3.BaseObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.homeui.R
import com.cb.http.BaseResponse
import com.cb.http.model.ActivityModel
import com.net.httpworker.entity.checkin.CheckInTask
import com.net.httpworker.entity.checkin.CheckInTaskListResponse
import yd.CommParam

/** The check-in days, the checked ones marked; while today's is to do ("is_first") its button checks in. */
class CheckInDayDialog : BaseCenterDialog() {

    var tasks: List<CheckInTask> = emptyList()
    private var isFirst = false
    private lateinit var root: View

    override fun parseBundle(bundle: Bundle?) {
        isFirst = bundle?.getBoolean("is_first") ?: false
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_check_in, container, false)

    override fun initView(rootView: View) {
        root = rootView
        rootView.findViewById<View>(R.id.tv_check_in)?.setOnClickListener { checkIn() }
    }

    override fun initData() {
        // Reads the lateinit root, so this needs initView to have run.
        root.findViewById<View>(R.id.tv_check_in)?.visibility = if (isFirst) View.VISIBLE else View.GONE
        val days = root.findViewById<LinearLayout>(R.id.ll_days) ?: return
        // Clearing first lets a redraw after checkIn replace the boxes instead of adding to them.
        days.removeAllViews()
        for (task in tasks) {
            val day = TextView(context)
            day.text = getString(R.string.check_in_day, task.day, task.award)
            day.setBackgroundResource(if (task.checked) R.color.app_main_color else R.color.app_page_background)
            // Zero width with weight 1 splits the row evenly, so seven tasks get a seventh each.
            days.addView(day, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun checkIn() {
        val model = ActivityModel(lifecycle)
        model.request(model.service.checkIn(CommParam().body()), lifecycle, object : BaseObserver<CheckInTaskListResponse>() {
            override fun onSuccess(response: BaseResponse<CheckInTaskListResponse>?) {
                // Null data leaves the dialog as drawn.
                val data = response?.data ?: return
                tasks = data.list.orEmpty()
                isFirst = data.is_first
                initData()
            }
        })
    }
}
