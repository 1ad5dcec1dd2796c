package com.applovin.exoplayer2.b

import android.webkit.WebView
import app.ad.AdEventListener
import app.advert.ads.AdInfo
import com.applovin.impl.sdk.ae_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinPostbackListener
import com.cb.pay.PayActivityHolder
import com.cb.pay.PayClient
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.l8
import com.inmobi.media.t1_2
import com.inmobi.media.u1
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.vungle.ads.InitializationListener
import com.vungle.ads.internal.VungleInitializer
import kotlin.jvm.functions.Function0

/**
 * Runs one of several deferred callbacks, chosen by [a], with [b] and [c] as its arguments.
 */
class e0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        // Each code fixes the types expected in b and c; a mismatch only fails when this runs.
        when (a) {
            0 -> g_2.a_2.f(
                b as g_2.a_2?,
                c as com.applovin.exoplayer2.c.e_2?
            )

            1 -> ae_2.a(
                b as ae_2?,
                c as WebView?
            )

            2 -> com.applovin.impl.sdk.utils.m.D(
                b as AppLovinAdVideoPlaybackListener?,
                c as AppLovinAd?
            )

            3 -> com.applovin.impl.sdk.utils.m.N(
                b as AppLovinPostbackListener?,
                c as String?
            )

            4 -> {
                // The AdInfo cast below is non-null, so a null c throws even with a null listener.
                // Shown always precedes impression.
                val listener = b as AdEventListener?
                val advertInfo = (c as AdInfo)

                listener?.onAdShown(advertInfo)
                listener?.onAdImpression(advertInfo)
            }

            5 -> {
                // Both casts are non-null: a null json or holder throws before the pay result is
                // delivered.
                val json = b as String
                val holder = c as PayActivityHolder

                // The result is delivered before the activity is finished.
                PayClient.instance.onPayResult(json)
                // When activityRef yields null, nothing is finished, but the result was already
                // delivered above.
                holder.activityRef.get()?.finish()
            }

            6 -> {
                InMobiBanner.a(
                    b as InMobiBanner?,
                    c as Function0<*>?
                )
            }

            7 -> {
                com.inmobi.ads.controllers.e_2.m(
                    b as com.inmobi.ads.controllers.e_2?,
                    c as String?
                )
            }

            8 -> {
                l8.F(
                    b as l8?,
                    c as AdMetaInfo?
                )
            }

            9 -> {
                t1_2.a(
                    b as t1_2?,
                    c as u1?
                )
            }

            10 -> {
                BiddingBaseManager.b(
                    b as BiddingBaseManager?,
                    c as String?
                )
            }

            else -> {
                // Every a outside 0..10 falls through to this call.
                VungleInitializer.c(
                    b as InitializationListener?,
                    c as VungleInitializer?
                )
            }
        }
    }
}
