package com.applovin.exoplayer2.ui

import com.cb.videocall.activity.CallActivity
import com.library.common.ext.gone

/** Deferred call-screen task chosen by [b]; 6 hides the sent-like banner of [a]. */
class n_2(@JvmField val a: CallActivity.CallingHolder, @JvmField val b: Int) : Runnable {
    override fun run() {
        if (b == 6) a.binding?.sendLikeLayout?.gone()
    }
}
