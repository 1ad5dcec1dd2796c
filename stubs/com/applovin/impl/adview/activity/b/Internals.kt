// Stand-in for obfuscated AppLovin ad-activity internals that the app's merged lambda classes call; they do nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.adview.activity.b

import com.applovin.impl.adview.n_2

class a_2 {
    companion object {
        @JvmStatic fun d(target: n_2?, action: Runnable?) {}
    }
}

class b_2 {
    companion object {
        @JvmStatic fun o(target: b_2?) {}
    }
}
