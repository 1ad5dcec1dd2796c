// Stand-in for the AppLovin SDK entry types (com.applovin.sdk): start-up, settings and the public listener types.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        /** Test-only switch: while set, every ad load of the stand-in fails. */
        @JvmField @Volatile var failLoads = false

        /** The ad unit ids of every load the stand-in was asked for, in order. */
        @JvmField val loadRequests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        @JvmStatic
        fun getInstance(settings: AppLovinSdkSettings, context: Context): AppLovinSdk = instance

        @JvmStatic
        fun initializeSdk(context: Context, listener: SdkInitializationListener?) {
            Handler(Looper.getMainLooper()).post { listener?.onSdkInitialized(AppLovinSdkConfiguration()) }
        }
    }
}

class AppLovinSdkConfiguration

class AppLovinSdkSettings(context: Context) {
    private var verboseLogging = false
    var testDeviceAdvertisingIds: List<String> = emptyList()

    fun setVerboseLogging(enabled: Boolean) {
        verboseLogging = enabled
    }
}

interface AppLovinAd
interface AppLovinAdDisplayListener
interface AppLovinAdVideoPlaybackListener
interface AppLovinPostbackListener
