// Stand-in for HyBid/PubNative internals that the app's merged lambda and click classes call; they do nothing.
@file:Suppress("UNUSED_PARAMETER")
package net.pubnative.lite.sdk.utils

class PNBitmapDownloader {
    companion object {
        @JvmStatic fun b(downloader: PNBitmapDownloader?, error: Exception?) {}
    }
}
