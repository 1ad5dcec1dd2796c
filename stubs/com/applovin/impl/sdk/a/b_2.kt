// Stand-in for an obfuscated AppLovin SDK internal that the app's merged lambda classes call; it does nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.sdk.a

class b_2 {
    companion object {
        @JvmStatic fun c(target: b_2?) {}
    }
}
