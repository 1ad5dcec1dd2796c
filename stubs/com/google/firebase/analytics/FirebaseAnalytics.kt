// Stand-in for Firebase's FirebaseAnalytics (not served): records the logged events in memory.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {
    /** The logged events, oldest first: name and parameters. */
    val events: MutableList<Pair<String, Bundle?>> = ArrayList()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }
}
