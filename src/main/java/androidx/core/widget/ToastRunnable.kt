package androidx.core.widget

import app.picker.MessagePrompt

/** Deferred call-module task chosen by [kind] with the [text]; 5 shows the text as a toast. */
class ToastRunnable(@JvmField val text: String?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) MessagePrompt.getInstance().show(0, text)
    }
}
