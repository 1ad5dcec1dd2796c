// Stand-in for Vungle's initializer internal that the app's merged lambda class calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package com.vungle.ads.internal

import com.vungle.ads.InitializationListener

class VungleInitializer {
    companion object {
        @JvmStatic fun c(listener: InitializationListener?, initializer: VungleInitializer?) {}
    }
}
