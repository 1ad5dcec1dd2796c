// Stand-in for Vungle's platform internal that the app's merged lambda class calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package com.vungle.ads.internal.platform

import androidx.core.util.Consumer

class AndroidPlatform {
    companion object {
        @JvmStatic fun a(platform: AndroidPlatform?, consumer: Consumer<*>?) {}
    }
}
