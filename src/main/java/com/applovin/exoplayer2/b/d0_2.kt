/*
 * Wraps a deferred call as a Runnable: the integer kind picks one of eleven branches, and the two
 * untyped fields are cast to that branch's argument types only when run() executes. Most branches
 * pass both values to a static method of another class, but kind 6 notifies an ad event listener
 * itself. Nothing is checked at construction, so whoever builds an instance must pair each kind
 * with values of the matching types.
 */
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
 * Runs one of several deferred callbacks, chosen by [kind], with [first] and [second] as its arguments.
 */
class d0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        // Every branch casts first and second on use, so a pair that does not match the kind throws
        // ClassCastException here, when run, not when built.
        when (kind) {
            // The casts here are to nullable types, so a null first or second is passed to the
            // callee unchanged rather than rejected.
            0 -> {
                g_2.a_2.a(first as g_2.a_2?, second as Exception?)
            }

            1 -> {
                com.applovin.exoplayer2.d.g_2.a_2.d(
                    first as com.applovin.exoplayer2.d.g_2.a_2?,
                    second as com.applovin.exoplayer2.d.g_2?
                )
            }

            2 -> {
                MaxAdViewImpl.j(
                    first as MaxAdViewImpl?,
                    second as com.applovin.impl.mediation.b.b_2?
                )
            }

            3 -> {
                ae_2.d(first as ae_2?, second as String?)
            }

            4 -> {
                com.applovin.impl.sdk.utils.m.B(
                    first as AppLovinAdDisplayListener?,
                    second as String?
                )
            }

            5 -> {
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                    first as NimbusMediationAdapter.NimbusAdapterAdViewListener?,
                    second as AppLovinAd?
                )
            }

            6 -> {
                // A null listener skips both notifications, but second is cast to non-null AdInfo,
                // so a null second throws even then. Shown is reported before impression for the
                // same AdInfo.
                val listener = first as AdEventListener?
                val advertInfo = second as AdInfo
                listener?.onAdShown(advertInfo)
                listener?.onAdImpression(advertInfo)
            }


            7 -> {
                // Kind 7 passes the activity instance and a ConversationInfo to CallActivity's
                // static handler.
                CallActivity.onConversationInfo(first as CallActivity?, second as ConversationInfo?)
            }


            8 -> {
                // The map is cast as Map<*, *>, so its key and value types are not checked at this
                // point.
                com.inmobi.ads.controllers.e_2.s(
                    first as com.inmobi.ads.controllers.e_2?,
                    second as Map<*, *>?
                )
            }
            9->{
                AndroidPlatform.a(
                    first as AndroidPlatform?,
                    second as Consumer<*>?
                )
            }
            else ->{
                // Any kind outside 0..9 ends up here, so an unknown code runs this last callback.
                PNBitmapDownloader.b(
                    first as PNBitmapDownloader?,
                    second as Exception?
                )
            }
        }
    }
}
