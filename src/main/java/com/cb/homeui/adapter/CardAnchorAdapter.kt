package com.cb.homeui.adapter

import android.view.View
import com.cb.homeui.anchor.AnchorProfileActivity
import com.net.httpworker.response.CardAnchor

/** Anchor cards; a tapped card opens the anchor's profile. */
class CardAnchorAdapter {
    companion object {
        @JvmStatic
        fun onClick(anchor: CardAnchor, view: View) {
            AnchorProfileActivity.start(view.context, anchor.id)
        }
    }
}
