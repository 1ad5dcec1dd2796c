// Stand-in for an obfuscated internal of the AppLovin SDK's bundled player that the app's merged lambda classes call; it does nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.exoplayer2.m

class n_2 {
    class a_2 {
        companion object {
            @JvmStatic fun g(target: a_2?, format: com.applovin.exoplayer2.c.e_2?) {}
        }
    }
}
