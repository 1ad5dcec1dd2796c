// Stand-in for an obfuscated AppLovin MAX mediation internal that the app's merged lambda classes call; it does nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.mediation.d

import com.applovin.impl.mediation.MaxErrorImpl

class e_2 {
    companion object {
        @JvmStatic fun m(target: e_2?, error: MaxErrorImpl?) {}
    }
}
