// Stand-in for ThinkingData's ThinkingAnalyticsSDK (not served): records the tracked events in memory.
package cn.thinkingdata.android

import org.json.JSONObject

class ThinkingAnalyticsSDK {
    /** The tracked events, oldest first: name and properties. */
    val events: MutableList<Pair<String, JSONObject?>> = ArrayList()

    @Synchronized
    fun track(eventName: String, properties: JSONObject?) {
        events.add(eventName to properties)
    }
}
