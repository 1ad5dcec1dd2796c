/*
 * Wraps a deferred call as a Runnable whose kind code selects one of twelve branches, casting the
 * two stored values to that branch's argument types at run time. Most branches delegate to a
 * static method elsewhere, but two do their own work. Kind 4 notifies an ad event listener. Kind 5
 * delivers a payment result and closes the payment activity. Callers own the pairing of kind and
 * argument types, since a mismatch surfaces only as a cast failure in run().
 */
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
 * Runs one of several deferred callbacks, chosen by [kind], with [first] and [second] as its arguments.
 */
class e0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        // Each code fixes the types expected in first and second; a mismatch only fails when this runs.
        when (kind) {
            0 -> g_2.a_2.f(
                first as g_2.a_2?,
                second as com.applovin.exoplayer2.c.e_2?
            )

            1 -> ae_2.a(
                first as ae_2?,
                second as WebView?
            )

            2 -> com.applovin.impl.sdk.utils.m.D(
                first as AppLovinAdVideoPlaybackListener?,
                second as AppLovinAd?
            )

            3 -> com.applovin.impl.sdk.utils.m.N(
                first as AppLovinPostbackListener?,
                second as String?
            )

            4 -> {
                // The AdInfo cast below is non-null, so a null second throws even with a null listener.
                // Shown always precedes impression.
                val listener = first as AdEventListener?
                val advertInfo = (second as AdInfo)

                listener?.onAdShown(advertInfo)
                listener?.onAdImpression(advertInfo)
            }

            5 -> {
                // Kind 5 casts both values to non-null types, so if either is null it throws
                // before any payment result is reported.
                val json = first as String
                val holder = second as PayActivityHolder

                // The result JSON goes to the shared PayClient instance before the activity is
                // finished, so it is passed on even when no activity remains to close.
                PayClient.instance.onPayResult(json)
                // When activityRef.get() yields null, no activity is finished and nothing else
                // happens.
                holder.activityRef.get()?.finish()
            }

            6 -> {
                // The Function0<*> cast checks only that second is a no-argument function; its
                // return type is not checked.
                InMobiBanner.a(
                    first as InMobiBanner?,
                    second as Function0<*>?
                )
            }

            7 -> {
                com.inmobi.ads.controllers.e_2.m(
                    first as com.inmobi.ads.controllers.e_2?,
                    second as String?
                )
            }

            8 -> {
                l8.F(
                    first as l8?,
                    second as AdMetaInfo?
                )
            }

            9 -> {
                t1_2.a(
                    first as t1_2?,
                    second as u1?
                )
            }

            10 -> {
                BiddingBaseManager.b(
                    first as BiddingBaseManager?,
                    second as String?
                )
            }

            else -> {
                // Every kind outside 0..10 falls through to this call.
                VungleInitializer.c(
                    first as InitializationListener?,
                    second as VungleInitializer?
                )
            }
        }
    }
}
