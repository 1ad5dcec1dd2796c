// Stand-in for the ironSource mediation SDK's logger and error types: logs to logcat.
package com.ironsource.mediationsdk.logger

import android.util.Log

enum class IronLog {
    API;

    fun error(message: String) {
        Log.e("IronSource", "$name: $message")
    }
}

class IronSourceError
