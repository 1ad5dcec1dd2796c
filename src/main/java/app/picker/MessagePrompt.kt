/*
 * Shows toasts through one shared instance, using the application context that AppContextHolder
 * holds.
 */
package app.picker

import android.widget.Toast

/** The app's toast. */
class MessagePrompt private constructor() {

    fun show(type: Int, msg: String?) {
        if (msg.isNullOrEmpty()) return
        // Null or empty text shows nothing; type 0 gives a short toast and any other type a long
        // one.
        Toast.makeText(AppContextHolder.context, msg, if (type == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }

    companion object {
        private val instance = MessagePrompt()

        @JvmStatic
        fun getInstance() = instance
    }
}
