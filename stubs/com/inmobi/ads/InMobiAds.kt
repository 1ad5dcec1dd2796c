// Stand-in for InMobi's public ad types (com.inmobi.ads) that the app's merged lambda classes name; the call does nothing.
@file:Suppress("UNUSED_PARAMETER")
package com.inmobi.ads

import kotlin.jvm.functions.Function0

class AdMetaInfo

class InMobiBanner {
    companion object {
        @JvmStatic fun a(banner: InMobiBanner?, action: Function0<*>?) {}
    }
}
