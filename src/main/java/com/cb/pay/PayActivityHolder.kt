package com.cb.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.applovin.exoplayer2.b.e0_2
import java.lang.ref.WeakReference

/** The payment page's result bridge: hands the result to PayClient on the main thread. */
class PayActivityHolder(activity: Activity) {
    @JvmField
    val activityRef = WeakReference(activity)

    @JavascriptInterface
    fun onPayResult(json: String) {
        Handler(Looper.getMainLooper()).post(e0_2(5, json, this))
    }
}
