// Stand-in for HyBid/PubNative's ad content-info view: the click internal the app's click router calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package net.pubnative.lite.sdk.views

import android.view.View

class PNAPIContentInfoView {
    companion object {
        @JvmStatic fun c(infoView: PNAPIContentInfoView?, view: View?) {}
    }
}
