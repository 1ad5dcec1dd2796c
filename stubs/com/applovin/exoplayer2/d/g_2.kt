// Stand-in for an obfuscated internal of the AppLovin SDK's bundled player that the app's merged lambda classes call; it does nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.exoplayer2.d

class g_2 {
    class a_2 {
        companion object {
            @JvmStatic fun d(target: a_2?, session: g_2?) {}
        }
    }
}
