/*
 * Acts as the single entry point for showing ads and reporting them to analytics. getAdvert lazily
 * creates one AdvertMaxImpl and caches it in a map under the AdvertService simple class name, so
 * later calls reuse that instance. Each show method first asks the service for a placement id and
 * whether it is ready. It then logs an analytics event with those values and posts the actual show
 * to ThreadPool 400 ms later. The nested AdvertCallback subclasses turn ad lifecycle callbacks
 * into ad_show, ad_complete and ad_revenue events tagged with a placement string, and
 * CallbackAdListener also runs a caller-supplied action when the ad is hidden.
 */
package com.cb.advert

import app.advert.ads.AdInfo
import app.advert.ads.AdResponseHandler
import app.advert.ads.AdShowTask
import app.advert.ads.AdShowWithCallbackTask
import app.advert.ads.AdvertService
import analytics.Analytics
import android.util.Log
import com.cb.advert.db.AdvertType
import com.cb.http.model.AdModel
import com.library.common.handler.ThreadPool
import app.util.AdvertCallback

object AdvertFactory {

    /**
     * Keyed by a class simple name; it holds the cached service object so that getAdvert builds it
     * at most once per key.
     */
    private val advertMap by lazy {
        hashMapOf<String, Any>()
    }

    /**
     * Used only by sendAdCall; it is built with a null argument on first use and reused after
     * that.
     */
    private val adModelLazy by lazy { AdModel(null) }

    fun getAdvert(): AdvertService  {
        val clz = AdvertService::class.java.simpleName
        // On the first call the key is missing, so a new AdvertMaxImpl is stored and returned;
        // every later call returns the stored object cast back to AdvertService.
        if (advertMap.isEmpty() || !advertMap.containsKey(clz)) {
            val advert = AdvertMaxImpl()
            return advert.apply {
                advertMap[clz] = this
            }
        }
        return advertMap[clz] as AdvertService
    }

    /**
     * 展示插屏广告。
     *
     * 此方法主要用于展示插屏广告，它接受事件名、放置标识符和两个回调作为参数。
     * 它首先获取插屏广告位并检查广告是否就绪，上报广告调用事件，然后延迟 0.4 秒展示广告。
     *
     * @param event 上报的事件名。
     * @param placement 广告放置的标识符，用于定义广告的投放位置。
     * @param onSuccess 可选的回调函数。
     * @param callback  可选的回调函数，用于处理广告展示的结果。
     */
    fun loadInterstitialAd(
        event: String,
        placement: String,
        onSuccess: (() -> Unit)?,
        callback: (() -> Unit)?
    ) {
        // The placement id comes from the service with argument 1 and may be null; the analytics
        // map below replaces null with an empty string, while showAd still receives the raw value.
        val id = getAdvert().getPlacementName(1)
        Log.d(
            "AdvertInitializer",
            "loadInterstitialAd: 开始加载:id：$id"
        )
        // Readiness is sampled before the delay and only reported to analytics here; the delayed
        // showAd call does not receive it.
        val isReady = getAdvert().isAdReady(id)
        // 广告调用事件
        Analytics.logEvent(
            event, linkedMapOf(
                "placement_id" to (id ?: ""),
                "adFormat" to "Interstitial",
                "placement" to placement,
                "ad_if_ready" to isReady
            )
        )
        //延迟0.4秒弹出广告
        ThreadPool.postDelayed(400) {
            // Runs 400 ms later on ThreadPool. CallbackAdListener logs display and revenue under
            // placement and invokes callback when the ad is hidden, while onSuccess is handed
            // straight to the service.
            getAdvert().showAd(id, CallbackAdListener(placement, callback), onSuccess)
        }
    }

    /**
     * 发送广告调用请求。
     *
     * 此方法通过广告模型按广告代码请求广告。
     * @param code 广告代码，用于标识具体的广告位置和内容。
     * @param placement 广告放置位置，指定广告在应用中的展示位置。
     */
    fun sendAdCall(code: String, placement: String) {
        // Each call builds a new AdResponseHandler with the placement and two null arguments,
        // while the AdModel instance is shared across calls.
        adModelLazy.requestAdByCode(code, AdResponseHandler(placement, null, null))
    }

    /**
     * 展示奖励型视频广告。
     *
     * 此函数用于在指定的广告放置位置展示奖励型视频广告。
     * 它首先获取可用的广告放置名称和类型，然后检查广告是否已准备好，并发送一个广告调用事件。
     * 最后，它会延迟 0.4 秒在线程池中执行广告展示任务。
     *
     * @param placement 广告放置的逻辑位置标识符。
     * @param callback 广告展示任务使用的回调函数。
     * @param event 广告相关事件的监听器。
     */
    fun showRewardedVideo(placement: String, callback: (() -> Unit)?, event: AdEventListener?) {
        // 获取广告放置的名称和类型
        val id = getAdvert().getPlacementName(0)
        // The type only picks the adFormat label: REWARD_VIDEO reports RewardedVideo, and any
        // other returned type reports RewardedInterstitial. Unlike loadInterstitialAd, the
        // pre-delay ready flag is passed into AdShowTask together with the listener.
        val type = getAdvert().getAdvertType(id ?: "")
        // 检查广告是否准备好
        val isReady = getAdvert().isAdReady(id)
        // 广告调用事件
        Analytics.logEvent(
            "ad_call", linkedMapOf(
                "placement_id" to (id ?: ""),
                "adFormat" to if (type == AdvertType.REWARD_VIDEO) "RewardedVideo" else "RewardedInterstitial",
                "placement" to placement,
                "ad_if_ready" to isReady
            )
        )
        // 在线程池中展示广告
        ThreadPool.postDelayed(
            400, AdShowTask(
                isReady,
                event,
                placement,
                id,
                callback
            )
        )
    }

    /**
     * 展示带回调的奖励视频广告。
     *
     * 此函数用于在指定的广告位置展示奖励视频广告。
     * 它首先获取可用的广告位置和类型，然后检查广告是否准备就绪，并发送广告调用事件。
     * 最后，它会在线程池中延迟执行广告展示任务。
     *
     * @param placement 广告位置标识符。
     * @param callback 广告展示任务使用的回调函数。
     */
    fun showRewardedVideoWithCallback(placement: String, callback: (() -> Unit)?) {
        // 获取广告位置和类型
        val id = getAdvert().getPlacementName(0)
        // Same flow as showRewardedVideo, but AdShowWithCallbackTask takes the id before placement
        // and gets a trailing null where showRewardedVideo passes an AdEventListener.
        val type = getAdvert().getAdvertType(id ?: "")
        // 检查广告是否准备就绪
        val isReady = getAdvert().isAdReady(id)
        // 广告调用事件
        Analytics.logEvent(
            "ad_call", linkedMapOf(
                "placement_id" to (id ?: ""),
                "adFormat" to if (type == AdvertType.REWARD_VIDEO) "RewardedVideo" else "RewardedInterstitial",
                "placement" to placement,
                "ad_if_ready" to isReady
            )
        )
        // 在线程池中延迟执行广告展示任务
        ThreadPool.postDelayed(
            400, AdShowWithCallbackTask(
                isReady,
                id,
                placement,
                callback,
                null
            )
        )
    }


    /**
     * 广告事件监听器类。
     * 继承自 AdvertCallback，用于监听广告收益、完成和展示等事件。
     */
    open class AdEventListener : AdvertCallback() {

        // 定义广告放置的标识符
        var placement = ""

        /**
         * 广告金额回调。
         * @param adInfo 广告信息对象，包含广告的详细信息。
         */
        override fun onAdRevenue(adInfo: AdInfo?) {

            // adInfo!! throws NullPointerException on a null adInfo.
            Analytics.logEvent(
                "ad_revenue",
                linkedMapOf(
                    "countryCode"   to (adInfo!!.adUnitId ?: ""),
                    "revenue"       to adInfo.revenue,
                    "currency"      to (adInfo.adId ?: ""),
                    "networkName"   to (adInfo.adFormat ?: ""),
                    "adUnitild"     to (adInfo.networkName ?: ""),
                    "adFormat"      to (adInfo.networkPlacement ?: ""),
                    "placement"     to placement,
                )
            )
        }

        /**
         * 广告完成回调。
         * @param adInfo 广告信息对象，包含广告的详细信息。
         */
        override fun onAdComplete(adInfo: AdInfo?) {

            // Safe calls let a null adInfo still log ad_complete with empty placement_id and
            // adFormat, unlike the display and revenue handlers.
            Analytics.logEvent(
                "ad_complete", linkedMapOf(
                    "placement_id" to (adInfo?.creativeId ?: ""),
                    "adFormat" to (adInfo?.networkPlacement ?: ""),
                    "placement" to placement,
                )
            )
        }

        /**
         * 广告展示回调。
         * @param adInfo 广告信息对象，包含广告的详细信息。
         */
        final override fun onAdDisplayed(adInfo: AdInfo?) {

            // onAdDisplayed is final, so subclasses can change revenue and completion handling but
            // not this display logging; the !! throws on a null adInfo before anything is logged.
            Analytics.logEvent(
                "ad_show", linkedMapOf(
                    "placement_id" to (adInfo!!.creativeId ?: ""),
                    "adFormat" to (adInfo.networkPlacement ?: ""),
                    "placement" to placement
                )
            )
            // 广告金额回调
            if (adInfo.networkPlacement != "RewardedVideo") {
                // Revenue is logged at display time for every networkPlacement except
                // RewardedVideo. For example, Interstitial logs both ad_show and ad_revenue, while
                // RewardedVideo logs only ad_show; a null networkPlacement also differs from
                // RewardedVideo and takes this branch.
                Analytics.logEvent(
                    "ad_revenue",
                    linkedMapOf(
                        "countryCode"   to (adInfo.adUnitId ?: ""),
                        "revenue"       to adInfo.revenue,
                        "currency"      to (adInfo.adId ?: ""),
                        "networkName"   to (adInfo.adFormat ?: ""),
                        "adUnitild"     to (adInfo.networkName ?: ""),
                        "adFormat"      to (adInfo.networkPlacement ?: ""),
                        "placement"     to placement,
                    )
                )
            }
        }
    }

    /**
     * 自定义的回调广告监听器，用于处理广告相关的事件回调。
     * @param placement 广告位置标识符，用于区分不同的广告位置。
     * @param callback 可选的回调函数，在广告隐藏回调中执行。
     */
    class CallbackAdListener(
        val placement: String,
        val callback: (() -> Unit)?
    ) : AdvertCallback() {

        /**
         * 当广告信息可用时调用，用于记录广告收益信息。
         * @param adInfo 广告信息对象，包含广告的详细信息。
         */
        override fun onAdRevenue(adInfo: AdInfo?) {
            // 广告金额回调
            Analytics.logEvent(
                "ad_revenue",
                linkedMapOf(
                    "countryCode" to (adInfo!!.adUnitId ?: ""),
                    "revenue" to adInfo.revenue,
                    "currency" to (adInfo.adId ?: ""),
                    "networkName" to (adInfo.adFormat ?: ""),
                    "adUnitild" to (adInfo.networkName ?: ""),
                    "adFormat" to (adInfo.networkPlacement ?: ""),
                    "placement" to placement,
                )
            )
        }

        /**
         * 当广告完成观看时调用，用于记录广告观看完成的事件。
         * @param adInfo 广告信息对象，包含广告的详细信息。
         */
        override fun onAdComplete(adInfo: AdInfo?) {

            // Same as AdEventListener.onAdComplete: safe calls let a null adInfo produce empty ids
            // instead of throwing.
            Analytics.logEvent(
                "ad_complete", linkedMapOf(
                    "placement_id" to (adInfo?.creativeId ?: ""),
                    "adFormat" to (adInfo?.networkPlacement ?: ""),
                    "placement" to placement,
                )
            )
        }

        /**
         * 当广告显示时调用，用于记录广告显示事件。
         * @param adInfo 广告信息对象，包含广告的详细信息。
         */
        override fun onAdDisplayed(adInfo: AdInfo?) {

            // Unlike AdEventListener this override is not final; the !! throws on a null adInfo
            // before ad_show is logged.
            Analytics.logEvent(
                "ad_show", linkedMapOf(
                    "placement_id" to (adInfo!!.creativeId ?: ""),
                    "adFormat" to (adInfo.networkPlacement ?: ""),
                    "placement" to placement
                )
            )
            // 广告金额回调
            if (adInfo.networkPlacement != "RewardedVideo") {
                // Same RewardedVideo test as AdEventListener.onAdDisplayed. In this class
                // onAdHidden is the only handler that runs callback, and it does nothing when
                // callback is null.
                Analytics.logEvent(
                    "ad_revenue",
                    linkedMapOf(
                        "countryCode" to (adInfo.adUnitId ?: ""),
                        "revenue" to adInfo.revenue,
                        "currency" to (adInfo.adId ?: ""),
                        "networkName" to (adInfo.adFormat ?: ""),
                        "adUnitild" to (adInfo.networkName ?: ""),
                        "adFormat" to (adInfo.networkPlacement ?: ""),
                        "placement" to placement,
                    )
                )
            }
        }

        /**
         * 当广告隐藏时调用，用于执行回调。
         * @param adInfo 广告信息对象，包含广告的详细信息。
         */
        override fun onAdHidden(adInfo: AdInfo?) {
            // 执行广告隐藏后的回调函数
            callback?.invoke()
        }
    }

}
