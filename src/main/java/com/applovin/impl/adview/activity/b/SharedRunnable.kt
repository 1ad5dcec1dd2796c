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

// Shared runnable; [kind] selects which task runs on [target].
class SharedRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // The cast in each branch must match the kind, or run throws ClassCastException when the
        // task executes.
        when (kind) {
            0 -> b_2.o(target as b_2)
            1 -> (target as com.applovin.impl.adview.a_2).qO()
            2 -> com.applovin.impl.sdk.a.b_2.c(target as com.applovin.impl.sdk.a.b_2)
            3 -> com.applovin.impl.sdk.c_2.a(target as com.applovin.impl.sdk.c_2)
            // Here target is a shared AtomicBoolean flag rather than a screen or ad object.
            4 -> AdvertInitializer.waitForMainActivity(target as AtomicBoolean)
            5 -> (target as MessageMoreFuncDialog).dismissDialog()
            6 -> MainActivity.hideFreeCoinGuideText(target as MainActivity)
            7 -> GetRewardDialog.handleClick(target as GetRewardDialog)
            8 -> `a_2$f`.a(target as a_2)
            9 -> com.inmobi.ads.controllers.e_2.w(target as com.inmobi.ads.controllers.e_2)
            10 -> ed_2.a(target as ed_2)
            11 -> j1_2.d(target as j1_2)
            12 -> la_2.b(target as la_2)
            // For index 13, target must be a com.inmobi.media.f_2 even though x0_2 is called.
            13 -> x0_2.b(target as com.inmobi.media.f_2)
            14 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            // Every index not matched above, negatives included, runs the NativeAd branch below.
            15 -> `BannerAd$adPlayCallback$1`.d(target as BannerAd)
            else -> `NativeAd$adPlayCallback$1`.f(target as NativeAd)
        }
    }
}
