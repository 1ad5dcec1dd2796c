package com.cb.homeui.dialog

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import b3.ActivityService
import com.cb.base.dialog.BaseCenterDialog
import com.cb.homeui.R
import com.cb.http.BaseResponse
import com.net.httpworker.entity.checkin.CheckInTask
import com.net.httpworker.entity.checkin.CheckInTaskListResponse
import yd.CommParam

/**
 * The check-in days with their coins, the checked ones marked; while today's check-in is to be
 * done ("is_first"), its button checks in and shows the days as the server then tells them.
 */
class CheckInDayDialog : BaseCenterDialog() {

    var tasks: List<CheckInTask> = emptyList()
    private var isFirst = false
    private lateinit var days: LinearLayout
    private lateinit var checkIn: View

    override fun parseBundle(bundle: Bundle?) {
        isFirst = bundle?.getBoolean("is_first") ?: false
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_check_in, container, false)

    override fun initView(rootView: View) {
        days = rootView.findViewById(R.id.ll_days)
        checkIn = rootView.findViewById(R.id.tv_check_in)
        checkIn.setOnClickListener { checkIn() }
    }

    override fun initData() {
        checkIn.visibility = if (isFirst) View.VISIBLE else View.GONE
        days.removeAllViews()
        tasks.forEach { task ->
            val day = TextView(context)
            day.text = getString(R.string.check_in_day, task.day, task.award)
            day.gravity = android.view.Gravity.CENTER
            day.textSize = 11f
            day.setPadding(0, 12, 0, 12)
            day.setBackgroundColor(requireContext().getColor(if (task.checked) R.color.app_main_color else R.color.app_page_background))
            day.setTextColor(requireContext().getColor(if (task.checked) android.R.color.white else R.color.app_main_text_color))
            days.addView(day, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = 4 })
        }
    }

    private fun checkIn() {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        val service = ServiceFactory.instance!!.create(ActivityService::class.java)
        BaseModel().request(service.checkIn(CommParam().body()), lifecycle, object : BaseObserver<CheckInTaskListResponse>() {
            override fun onSuccess(response: BaseResponse<CheckInTaskListResponse>?) {
                val data = response?.data ?: return
                tasks = data.list.orEmpty()
                isFirst = data.is_first
                initData()
            }
        })
    }
}
