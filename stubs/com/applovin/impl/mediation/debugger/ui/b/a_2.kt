// Stand-in for an obfuscated AppLovin MAX debugger internal that the app's merged lambda classes call; it does nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.mediation.debugger.ui.b

import android.content.Context

class a_2 {
    companion object {
        @JvmStatic fun b(target: a_2?, context: Context?) {}
    }
}
