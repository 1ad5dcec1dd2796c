package com.cb.router.service.socket

/** Hears the deductions the presence socket pushes while a paid call runs. */
interface CallRelatedCallback {
    fun onFinishDeduction(uid: String?)
    fun onCallDeduction(uid: String?)
}
