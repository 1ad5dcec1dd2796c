package permissionhost

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/** The screen ([host], an Activity or a Fragment) that asks for permissions. */
class PermissionHost<T> private constructor(val host: T) {
    fun hostContext(): Context = when (host) {
        is Fragment -> host.requireContext()
        else -> host as Activity
    }

    companion object {
        @JvmStatic
        fun <T> of(host: T) = PermissionHost(host)
    }
}
