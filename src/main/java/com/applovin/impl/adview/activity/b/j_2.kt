package com.applovin.impl.adview.activity.b

import com.cb.advert.AdvertInitializer
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.main.MainActivity
import com.cb.storeui.dialog.GetRewardDialog
import com.inmobi.ads.controllers.a_2
import com.inmobi.ads.controllers.`a_2$f`
import com.inmobi.media.ed_2
import com.inmobi.media.j1_2
import com.inmobi.media.la_2
import com.inmobi.media.x0_2
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.vungle.ads.BannerAd
import com.vungle.ads.`BannerAd$adPlayCallback$1`
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import java.util.concurrent.atomic.AtomicBoolean

// Shared runnable; [a] selects which task runs on [b].
class j_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        // The cast in each branch must match the index, or run throws ClassCastException when the
        // task executes.
        when (a) {
            0 -> b_2.o(b as b_2)
            1 -> (b as com.applovin.impl.adview.a_2).qO()
            2 -> com.applovin.impl.sdk.a.b_2.c(b as com.applovin.impl.sdk.a.b_2)
            3 -> com.applovin.impl.sdk.c_2.a(b as com.applovin.impl.sdk.c_2)
            // Here b is a shared AtomicBoolean flag rather than a screen or ad object.
            4 -> AdvertInitializer.waitForMainActivity(b as AtomicBoolean)
            5 -> (b as MessageMoreFuncDialog).dismissDialog()
            6 -> MainActivity.hideFreeCoinGuideText(b as MainActivity)
            7 -> GetRewardDialog.handleClick(b as GetRewardDialog)
            8 -> `a_2$f`.a(b as a_2)
            9 -> com.inmobi.ads.controllers.e_2.w(b as com.inmobi.ads.controllers.e_2)
            10 -> ed_2.a(b as ed_2)
            11 -> j1_2.d(b as j1_2)
            12 -> la_2.b(b as la_2)
            // For index 13, b must be a com.inmobi.media.f_2 even though x0_2 is called.
            13 -> x0_2.b(b as com.inmobi.media.f_2)
            14 -> InMobiUnifiedIdService.a(b as InMobiUserDataModel)
            // Every index not matched above, negatives included, runs the NativeAd branch below.
            15 -> `BannerAd$adPlayCallback$1`.d(b as BannerAd)
            else -> `NativeAd$adPlayCallback$1`.f(b as NativeAd)
        }
    }
}
