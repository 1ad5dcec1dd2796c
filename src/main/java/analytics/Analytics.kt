/*
 * Sends app events to two analytics back ends held in this object. trackEvent and track send JSON
 * to ThinkingAnalytics, while logEvent turns its parameters into a Bundle for Firebase. Each call
 * does nothing if its SDK field is null.
 */
package analytics

import android.os.Bundle
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/** The app's analytics. */
object Analytics {
    @JvmStatic
    val thinkingAnalytics: ThinkingAnalyticsSDK? = ThinkingAnalyticsSDK()

    @JvmStatic
    val thinkingSdk: ThinkingAnalyticsSDK?
        get() = thinkingAnalytics

    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics()

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, Any?>) {
        thinkingAnalytics?.track(name, JSONObject(params))
    }

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        // Int and Long values are stored as longs, Float and Double as doubles, and anything else,
        // null included, as its string, so 3 becomes 3L and true becomes "true".
        params.forEach { (key, value) ->
            when (value) {
                is Int, is Long -> bundle.putLong(key, (value as Number).toLong())
                is Float, is Double -> bundle.putDouble(key, (value as Number).toDouble())
                else -> bundle.putString(key, value?.toString())
            }
        }
        firebaseAnalytics?.logEvent(name, bundle)
    }

    /** A paid order. */
    @JvmStatic
    fun track(orderId: String, payment: Any?, props: Map<String, Any?>) {
        val properties = JSONObject(props)
        properties.put("order_id", orderId)
        properties.put("payment", payment?.toString())
        thinkingAnalytics?.track("purchase", properties)
    }
}
