package androidx.media3.exoplayer.audio

import com.cb.videocall.CommonCallManager

/** Deferred call-module task chosen by [kind]; 8 shows the [status] on [manager]'s call screen. */
class CallStatusRunnable(@JvmField val kind: Int, @JvmField val status: String?, @JvmField val manager: CommonCallManager) : Runnable {
    override fun run() {
        if (kind == 8) manager.uiCallback?.onCallStatus(status)
    }
}
