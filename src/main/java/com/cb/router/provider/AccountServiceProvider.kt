package com.cb.router.provider

import android.content.Context
import androidx.core.os.bundleOf
import com.cb.homeui.dialog.CheckInDayDialog
import com.net.httpworker.entity.checkin.CheckInTask

/** The account's services as other modules see them. */
object AccountServiceProvider {

    /** The daily check-in days; [isFirstCheckIn]: today's check-in is still to be done. */
    @JvmStatic
    fun showCheckInDayDialog(context: Context, isFirstCheckIn: Boolean, tasks: List<CheckInTask>) {
        val dialog = CheckInDayDialog()
        dialog.tasks = tasks
        dialog.showDialog(context, bundleOf("is_first" to isFirstCheckIn))
    }
}
