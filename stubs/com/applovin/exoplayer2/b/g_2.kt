// Stand-in for obfuscated internals of the AppLovin SDK's bundled player that the app's merged lambda classes call; they do nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.exoplayer2.b

class g_2 {
    class a_2 {
        companion object {
            @JvmStatic fun a(target: a_2?, error: Exception?) {}
            @JvmStatic fun f(target: a_2?, format: com.applovin.exoplayer2.c.e_2?) {}
            @JvmStatic fun i(target: a_2?, format: com.applovin.exoplayer2.c.e_2?) {}
        }
    }
}
