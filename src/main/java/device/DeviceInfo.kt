/*
 * Reads the device's Android ID and the app's version name through the app-wide context that
 * AppContextHolder holds.
 */
package device

import android.annotation.SuppressLint
import android.provider.Settings
import app.picker.AppContextHolder

object DeviceInfo {
    /**
     * The HardwareIds lint warning is silenced for the Android ID read; the value can be null.
     */
    @SuppressLint("HardwareIds")
    fun androidId(): String? =
        Settings.Secure.getString(AppContextHolder.context.contentResolver, Settings.Secure.ANDROID_ID)

    /** The app's version name. */
    fun version(): String? {
        val context = AppContextHolder.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
