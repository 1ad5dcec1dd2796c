/*
 * On a banner tap, opens the banner's url with an ACTION_VIEW intent.
 */
package com.cb.mineui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.net.httpworker.entity.Banner

/** Banners; a tapped banner opens its link. */
class BannerRoundImageAdapter {
    companion object {
        @JvmStatic
        fun onBannerClick(banner: Banner, context: Context, view: View) {
            // A banner with no url ignores the tap.
            val url = banner.url ?: return
            // If no app can handle the link, startActivity throws; the trace is printed and the
            // tap is dropped.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
