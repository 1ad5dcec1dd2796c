// Stand-in for obfuscated InMobi ad controllers that the app's merged lambda classes call; they do nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.inmobi.ads.controllers

import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.la_2

class a_2 {
    companion object {
        @JvmStatic fun b(target: a_2?, value: la_2?) {}
    }
}

class c_2 {
    companion object {
        @JvmStatic fun A(target: c_2?, info: AdMetaInfo?) {}
    }
}

class e_2 {
    companion object {
        @JvmStatic fun m(target: e_2?, value: String?) {}
        @JvmStatic fun s(target: e_2?, values: Map<*, *>?) {}
        @JvmStatic fun w(target: e_2?) {}
    }
}
