/*
 * Checks a value for null, logging the given message on the API logger and returning false when it
 * is null.
 */
package adunit.bridge

import com.ironsource.mediationsdk.logger.IronLog

object ObjectChecks {
    @JvmStatic
    @JvmOverloads
    fun checkNotNullOrLog(obj: Any?, errorMessage: String): Boolean {
        if (obj == null) {
            IronLog.API.error(errorMessage)
            return false
        }
        return true
    }
}
