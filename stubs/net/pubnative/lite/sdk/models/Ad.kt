// Stand-in for HyBid/PubNative's ad model: the content-info click internal the app's click listener calls; it does nothing.
@file:Suppress("UNUSED_PARAMETER")
package net.pubnative.lite.sdk.models

import android.view.View
import net.pubnative.lite.sdk.views.PNAPIContentInfoView

class ContentInfoIconAction

class Ad {
    companion object {
        @JvmStatic fun b(infoView: PNAPIContentInfoView?, action: ContentInfoIconAction?, view: View?) {}
    }
}
