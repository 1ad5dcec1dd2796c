/*
 * Exposes device, account, app and pending-payment values to JavaScript in a WebView, one getter
 * per value, plus a call that closes the hosting screen. Each getter reads its source when it is
 * called, so the page sees current values, and the payment getters return fields of the shared
 * payEventValue object as they stand.
 */
package app.webbridge

import android.app.Activity
import android.content.Context
import android.os.Build
import android.webkit.JavascriptInterface

import com.net.httpworker.entity.payEventValue

import device.DeviceInfo

import account.AccountManager
import account.AdvertiserIdProvider

import config.AppSettings

class JsBridge(val context: Context) {

    /**
     * Only works when the bridge was built with an Activity context; for any other context it does
     * nothing.
     */
    @JavascriptInterface
    fun closeWebView() {
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    @JavascriptInterface
    fun getAndroidId(): String? {
        val androidId = DeviceInfo.androidId()
        return androidId
    }

    @JavascriptInterface
    fun getVersion(): String? {
        val version = DeviceInfo.version()
        return version
    }

    @JavascriptInterface
    fun getAdId(): String? {
        return AdvertiserIdProvider.instance.adId()
    }

    /**
     * Returns the Android release string of the device's OS, for example "14".
     */
    @JavascriptInterface
    fun getOvers(): String? {
        return Build.VERSION.RELEASE
    }

    @JavascriptInterface
    fun getOS(): String? {
        return "Android"
    }

    @JavascriptInterface
    fun getMake(): String? {
        return Build.BRAND
    }

    @JavascriptInterface
    fun getModel(): String? {
        return Build.MODEL
    }

    @JavascriptInterface
    fun getAfId(): String? {
        return AdvertiserIdProvider.instance.appsFlyerId()
    }

    @JavascriptInterface
    fun getUtmSource(): String? {
        return AdvertiserIdProvider.instance.utmSource()
    }

    @JavascriptInterface
    fun getAdJustId(): String? {
        return AdvertiserIdProvider.instance.appsFlyerId()
    }

    @JavascriptInterface
    fun getToken(): String? {
        return AccountManager.get().token()
    }

    /**
     * This is the only getter that returns a primitive, and JavaScript receives the value as a
     * number.
     */
    @JavascriptInterface
    fun getAppId(): Int {
        return AppSettings.appId
    }

    @JavascriptInterface
    fun getAppKey(): String? {
        return AppSettings.appKey
    }

    /**
     * The platform value is turned into text with toString before it crosses the bridge.
     */
    @JavascriptInterface
    fun getPlatform(): String? {
        return AppSettings.platform.toString()
    }

    /**
     * These payment getters return whatever payEventValue holds when they are called, so they rely
     * on it being filled before the page asks.
     */
    @JavascriptInterface
    fun getPayPhotoId(): String? {
        return payEventValue.photo_id
    }

    @JavascriptInterface
    fun getPayVideoId(): String? {
        return payEventValue.video_id
    }

    @JavascriptInterface
    fun getStoryId(): String? {
        return payEventValue.story_id
    }

    @JavascriptInterface
    fun getPayEventSource(): String? {
        return payEventValue.order_source
    }

    @JavascriptInterface
    fun getPayEventSourceId(): String? {
        return payEventValue.order_source_id
    }

    @JavascriptInterface
    fun getPayEventAnchorId(): String? {
        return payEventValue.anchor_id
    }

    @JavascriptInterface
    fun getPayEventAnchorType(): String? {
        return payEventValue.anchor_type
    }

}
