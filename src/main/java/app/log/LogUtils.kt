/*
 * Gives callers, Java ones included via the static method, a one-line way to log a warning through
 * Lottie's Logger.
 */
package app.log

import com.airbnb.lottie.utils.Logger

object LogUtils {
    @JvmStatic
    fun warning(msg: String) = Logger.warning(msg)
}
