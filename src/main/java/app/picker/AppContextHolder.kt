package app.picker

import android.content.Context

/** The application context, set once when the app starts. */
object AppContextHolder {
    lateinit var context: Context

    val appContext: Context
        get() = context
}
