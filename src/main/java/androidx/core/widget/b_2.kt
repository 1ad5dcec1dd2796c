package androidx.core.widget

import app.picker.Logger2

/** Deferred call-module task chosen by [b] with the text [a]; 5 shows the text as a toast. */
class b_2(@JvmField val a: String?, @JvmField val b: Int) : Runnable {
    override fun run() {
        if (b == 5) Logger2.getInstance().show(0, a)
    }
}
