package com.applovin.exoplayer2.ui

import com.cb.videocall.activity.CallActivity
import com.library.common.ext.gone

/** Deferred call-screen task chosen by [kind]; 6 hides the sent-like banner of [holder]. */
class HideSendLikeRunnable(@JvmField val holder: CallActivity.CallingHolder, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 6) holder.binding?.sendLikeLayout?.gone()
    }
}
