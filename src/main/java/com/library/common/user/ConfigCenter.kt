package com.library.common.user

import android.content.Context
import android.content.SharedPreferences
import app.picker.AppContextHolder

/** App-wide configuration kept in the "config_center" preferences. */
class ConfigCenter private constructor() {

    val sPrefsUtil by lazy {
        PrefsUtil(AppContextHolder.context.getSharedPreferences("config_center", Context.MODE_PRIVATE))
    }

    /** The IM id of the customer service account, as the server configured it. */
    var customerServiceId: String?
        get() = sPrefsUtil.getString("customer_service_id", null)
        set(value) = sPrefsUtil.putString("customer_service_id", value)

    class PrefsUtil(private val prefs: SharedPreferences) {
        fun putString(key: String, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    }

    companion object {
        @JvmStatic
        val instance by lazy { ConfigCenter() }
    }
}
