package com.applovin.exoplayer2.b

import androidx.core.util.Consumer
import app.ad.AdEventListener
import app.advert.ads.AdInfo
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.sdk.ae_2
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.cb.videocall.activity.CallActivity
import com.vungle.ads.internal.platform.AndroidPlatform
import conversation.ConversationInfo
import net.pubnative.lite.sdk.utils.PNBitmapDownloader

/**
 * Runs one of several deferred callbacks, chosen by [a], with [b] and [c] as its arguments.
 */
class d0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        // Every branch casts b and c on use, so a pair that does not match code a throws
        // ClassCastException here, when run, not when built.
        when (a) {
            0 -> {
                g_2.a_2.a(b as g_2.a_2?, c as Exception?)
            }

            1 -> {
                com.applovin.exoplayer2.d.g_2.a_2.d(
                    b as com.applovin.exoplayer2.d.g_2.a_2?,
                    c as com.applovin.exoplayer2.d.g_2?
                )
            }

            2 -> {
                MaxAdViewImpl.j(
                    b as MaxAdViewImpl?,
                    c as com.applovin.impl.mediation.b.b_2?
                )
            }

            3 -> {
                ae_2.d(b as ae_2?, c as String?)
            }

            4 -> {
                com.applovin.impl.sdk.utils.m.B(
                    b as AppLovinAdDisplayListener?,
                    c as String?
                )
            }

            5 -> {
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                    b as NimbusMediationAdapter.NimbusAdapterAdViewListener?,
                    c as AppLovinAd?
                )
            }

            6 -> {
                val listener = b as AdEventListener?
                val advertInfo = c as AdInfo
                // Shown is always reported before impression, and both are skipped when the
                // listener is null.
                listener?.onAdShown(advertInfo)
                listener?.onAdImpression(advertInfo)
            }


            7 -> {
                CallActivity.onConversationInfo(b as CallActivity?, c as ConversationInfo?)
            }


            8 -> {
                com.inmobi.ads.controllers.e_2.s(
                    b as com.inmobi.ads.controllers.e_2?,
                    c as Map<*, *>?
                )
            }
            9->{
                AndroidPlatform.a(
                    b as AndroidPlatform?,
                    c as Consumer<*>?
                )
            }
            else ->{
                // Any a outside 0..9 ends up here, so an unknown code runs this last callback.
                PNBitmapDownloader.b(
                    b as PNBitmapDownloader?,
                    c as Exception?
                )
            }
        }
    }
}
