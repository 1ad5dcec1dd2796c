// Stand-in for obfuscated InMobi media internals that the app's merged lambda and click classes call; they do nothing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package com.inmobi.media

import android.view.View
import com.inmobi.ads.AdMetaInfo

class l8 {
    companion object {
        @JvmStatic fun D(target: l8?, info: AdMetaInfo?) {}
        @JvmStatic fun F(target: l8?, info: AdMetaInfo?) {}
    }
}

class u1

class t1_2 {
    companion object {
        @JvmStatic fun a(target: t1_2?, value: u1?) {}
    }
}

class la_2 {
    companion object {
        @JvmStatic fun b(target: la_2?) {}
    }
}

class ed_2 {
    companion object {
        @JvmStatic fun a(target: ed_2?) {}
    }
}

class j1_2 {
    companion object {
        @JvmStatic fun d(target: j1_2?) {}
    }
}

class f_2

class x0_2 {
    companion object {
        @JvmStatic fun b(target: f_2?) {}
    }
}

class p4_2 {
    companion object {
        @JvmStatic fun a(target: p4_2?, view: View?) {}
    }
}
