// Stand-in for an obfuscated AppLovin SDK click handler that the app's merged click class calls; it does nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.a.a.b.a

import android.view.View

class c_2 {
    companion object {
        @JvmStatic fun a(target: c_2?, view: View?) {}
    }
}
