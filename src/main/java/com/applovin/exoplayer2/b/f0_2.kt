/*
 * Wraps a deferred call as a Runnable whose kind code selects one of sixteen branches, casting the
 * two stored values to that branch's argument types only when run() executes. Fifteen branches
 * delegate to a static method of another class. Kind 9 instead switches a call screen's bottom
 * area from buttons to message input and asks for the soft keyboard. A kind paired with values of
 * the wrong types fails at run time with a cast exception, not when the object is built.
 */
package com.applovin.exoplayer2.b

import android.content.Context
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.sdk.AppLovinAd
import com.cb.rtm.im.service.impl.MessageServiceImpl
import com.cb.videocall.activity.CallActivity
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.l8
import com.inmobi.media.la_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import message.MessageCallback
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import config.AppSettings

/**
 * Runs one of several deferred callbacks, chosen by [kind], with [first] and [second] as its arguments.
 */
class f0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        // Nullable casts let a null value reach the callee, but a non-null value of the wrong type
        // throws ClassCastException here.
        when (kind) {
            0 -> {
                g_2.a_2.i(
                    first as g_2.a_2?,
                    second as com.applovin.exoplayer2.c.e_2?
                )
            }

            1 -> {
                com.applovin.exoplayer2.m.n_2.a_2.g(
                    first as com.applovin.exoplayer2.m.n_2.a_2?,
                    second as com.applovin.exoplayer2.c.e_2?
                )
            }

            2 -> {
                // Kind 2 casts first to com.applovin.impl.adview.n_2, not to the a_2 class whose
                // method is called, so callers must supply an n_2 instance.
                com.applovin.impl.adview.activity.b.a_2.d(
                    first as com.applovin.impl.adview.n_2?,
                    second as Runnable?
                )
            }

            3 -> {
                com.applovin.impl.adview.b_2.o(
                    first as com.applovin.impl.adview.b_2?,
                    second as AppLovinAd?
                )
            }

            4 -> {
                MaxFullscreenAdImpl.c(
                    first as MaxFullscreenAdImpl?,
                    second as String?
                )
            }

            5 -> {
                com.applovin.impl.mediation.d.e_2.m(
                    first as com.applovin.impl.mediation.d.e_2?,
                    second as MaxErrorImpl?
                )
            }

            6 -> {
                com.applovin.impl.mediation.debugger.ui.b.a_2.b(
                    first as com.applovin.impl.mediation.debugger.ui.b.a_2?,
                    second as Context?
                )
            }

            7 -> {
                com.applovin.impl.sdk.utils.m.Q(
                    first as AppLovinNativeAdLoadListener?,
                    second as AppLovinError?
                )
            }

            8 -> {
                // The message list is cast as List<*>, so its element type is not checked at this
                // point.
                MessageServiceImpl.notifyMessages(
                    first as MessageCallback?,
                    second as List<*>?
                )
            }

            9 -> {
                // Kind 9 casts both values to non-null types, so a null holder or activity throws.
                // The null-safe calls that follow only cover a missing binding or view.
                val holder = first as CallActivity.CallingHolder
                val activity = second as CallActivity
                // The message box is made visible and the bottom buttons hidden before focus is
                // requested, so the input is already shown when it asks for focus.
                holder.binding?.llMessageBox?.visible()
                holder.binding?.llBtnBottom?.gone()
                holder.binding?.etMessageInput?.requestFocus()
                // showSoftInput is called only after the input has requested focus. When binding
                // is null, it receives null as the view.
                AppSettings.showSoftInput(activity, holder.binding?.etMessageInput)
            }

            10 -> {
                com.inmobi.ads.controllers.a_2.b(
                    first as com.inmobi.ads.controllers.a_2?,
                    second as la_2?
                )
            }

            11 -> {
                com.inmobi.ads.controllers.c_2.A(
                    first as com.inmobi.ads.controllers.c_2?,
                    second as AdMetaInfo?
                )
            }

            12 -> {
                l8.D(
                    first as l8?,
                    second as AdMetaInfo?
                )
            }

            13 -> {
                LevelPlayNativeAd.b(
                    first as LevelPlayNativeAd?,
                    second as IronSourceError?
                )
            }

            14 -> {
                BiddingBaseManager.c(
                    first as BiddingBaseManager?,
                    second as BiddingSignals?
                )
            }


            else -> {
                // Any kind outside 0..14 runs this call.
                ReportingController.a(
                    first as ReportingController?,
                    second as ReportingTracker?
                )
            }
        }
    }
}
