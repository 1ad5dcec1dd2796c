package androidx.media3.exoplayer.audio

import com.cb.videocall.CommonCallManager

/** Deferred call-module task chosen by [a]; 8 shows the status [b] on [c]'s call screen. */
class b_2(@JvmField val a: Int, @JvmField val b: String?, @JvmField val c: CommonCallManager) : Runnable {
    override fun run() {
        if (a == 8) c.uiCallback?.onCallStatus(b)
    }
}
