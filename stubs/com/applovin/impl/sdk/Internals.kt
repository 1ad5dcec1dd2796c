// Stand-in for obfuscated AppLovin SDK internals that the app's merged lambda classes call; they do nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.applovin.impl.sdk

import android.webkit.WebView

class ae_2 {
    companion object {
        @JvmStatic fun a(target: ae_2?, webView: WebView?) {}
        @JvmStatic fun d(target: ae_2?, value: String?) {}
    }
}

class c_2 {
    companion object {
        @JvmStatic fun a(target: c_2?) {}
    }
}

class AppLovinError
