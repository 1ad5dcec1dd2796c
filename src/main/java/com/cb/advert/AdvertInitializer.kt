/*
 * Runs at app startup through the androidx.startup Initializer contract, after RouterInitializer.
 * create registers AdManager as a top-activity listener, prepares the advert database, then hands
 * the rest to a pool thread. That thread polls every 200 ms until user id and session token are
 * set, starts the AppLovin SDK with max mediation and applies any cached config. It then polls
 * until an account token exists and requests the TopOn config. A successful response updates
 * AdConfig, is cached under topon_config for parseLocalTopOn on the next launch, and starts a poll
 * for a MainActivity to preload ads on.
 */
package com.cb.advert

import account.AccountManager
import account.AdvertiserIdProvider
import app.advert.ads.AdConfig
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.startup.Initializer
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.cb.advert.db.AdvertDB
import com.cb.http.BaseResponse
import com.cb.http.model.AdModel
import com.cb.router.RouterInitializer
import com.library.common.handler.ThreadPool
import com.library.common.tool.GsonUtils
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.ad.TopOnConfig
import app.picker.TopActivityHolder
import app.ad.AdManager
import com.cb.basics.AdAwardDialog
import a3.BaseObserver
import org.json.JSONException
import org.json.JSONObject
import yd.CommParam
import config.AppSettings
import util.TimeUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告初始化器类，负责 AppLovin SDK 的初始化和广告功能的启动。
 */
class AdvertInitializer : Initializer<Unit> {

    /**
     * Supplies the service and lifecycle that getAdIds passes to subscribe; it is created on the
     * first request.
     */
    private val adModel by lazy { AdModel(null) }

    /**
     * 获取广告配置信息
     */
    private fun getAdIds() {
        val baseObserver = object : BaseObserver<TopOnConfig>(null) {
            override fun onSuccess(topConfigResponse: BaseResponse<TopOnConfig>?) {

                // With null data nothing is parsed or cached, yet preAutoAd below still runs, so a
                // response without data still starts the MainActivity wait.
                topConfigResponse?.data?.let {

                    // Overwrites any values that parseLocalTopOn loaded earlier from the cached
                    // copy.
                    parseConfig(it)
                    //缓存配置
                    ConfigCenter.instance.sPrefsUtil.putString("topon_config", it.toJson().toString())
                }
                //在主页预加载广告
                preAutoAd()
            }

            override fun onError(rxError: Throwable?) {

            }
        }
        // Requests the config with CommParam().build() as its parameters and delivers the result
        // to baseObserver.
        adModel.subscribe(
            adModel.mAdService.getTopOnConfig(CommParam().build()),
            adModel.lifecycle,
            baseObserver
        )
    }

    /**
     * Blocks a pool thread, not the caller: create returns at once while the loops below wait,
     * with no time limit, for credentials and then login.
     */
    private fun init(context: Context) {
        // Used only as a loop flag on the pool thread; compareAndSet flips it once.
        val hasCredential = AtomicBoolean(false)
        val isLogin = AtomicBoolean(false)
        // Both loops poll every POLL_INTERVAL_MS until each condition is met.
        ThreadPool.execute {
            // 轮询等待用户凭证就绪
            while (!hasCredential.get()) {
                // Treats an empty userId as null so that one check covers both cases; the session
                // token is checked only once a userId is present.
                val userId = if (AppSettings.userId.isNullOrEmpty()) null else AppSettings.userId
                if (!userId.isNullOrEmpty()) {
                    val sessionToken =
                        if (AppSettings.sessionToken.isNullOrEmpty()) null else AppSettings.sessionToken
                    if (!sessionToken.isNullOrEmpty()) {
                        // 如果两个变量都不为空，则执行此处代码
                        hasCredential.compareAndSet(false, true)
                    }
                }
                // Sleeps only while still waiting, so the loop exits as soon as both values exist;
                // for example, a set userId with an empty token keeps looping in 200 ms steps.
                if (!hasCredential.get()) Thread.sleep(POLL_INTERVAL_MS)
            }
            // 初始化AppLovin SDK设置
            val sdkSettings = AppLovinSdkSettings(context)
            // 根据应用的配置设置SDK日志输出等级
            sdkSettings.setVerboseLogging(AppSettings.debugLevel == 4)
            // The same debugLevel == 4 test drives verbose logging above and test-device
            // registration here.
            if (AppSettings.debugLevel == 4) {
                // 获取广告标识符并设置为测试设备
                val adid = AdvertiserIdProvider.instance.getAdvertiserId()
                Log.d(com.cb.advert.AdvertInitializer.TAG, "advertiserId====: $adid")
                // A null or empty advertiser id leaves testDeviceAdvertisingIds unset.
                if (!adid.isNullOrEmpty()) {
                    sdkSettings.testDeviceAdvertisingIds = listOf(adid)
                }
            }

            // 初始化SDK
            // 使用自定义的设置和上下文初始化AppLovin SDK，并指定中介提供商为Max
            AppLovinSdk.getInstance(sdkSettings, context).mediationProvider = "max"
            // The completion lambda only logs, and the code below does not wait for it, so
            // setAdTestMode and the cached-config parse can run while SDK initialization is still
            // in progress.
            AppLovinSdk.initializeSdk(context) { configuration ->
                // 当SDK初始化完成后，输出日志表明广告加载开始
                Log.i(com.cb.advert.AdvertInitializer.TAG, "AppLovin SDK is initialized, start loading ads")
            }
            // 设置广告为测试模式
            setAdTestMode(context)

            //解析topon
            parseLocalTopOn()

            // 登录之后再执行预加载
            while (!isLogin.get()) {
                // Login is judged only by a non-empty AccountManager token; the loop polls every
                // 200 ms until one appears.
                if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    isLogin.compareAndSet(false, true)
                }
                if (!isLogin.get()) Thread.sleep(POLL_INTERVAL_MS)
            }

            // Reached only after both waits finish, so the server config is fetched only after
            // login.
            getAdIds()
        }
    }

    /**
     * 解析配置信息，并设置广告相关参数。
     * @param config 从服务器获取的广告配置信息对象。
     */
    private fun parseConfig(config: TopOnConfig) {

        //设置参数
        AdConfig.rvIds = config.rv_ids
        AdConfig.intIds = config.int_ids
        config.rv_int_ids
        AdConfig.nativeIds = config.native_ids
        config.splash
        config.group

        // Intervals and counts for the meta, adomb and other groups are copied as received, with
        // no range checks.
        AdConfig.metaPlayInterval = config.meta_play_interval
        AdConfig.adombPlayInterval = config.adomb_play_interval
        AdConfig.otherPlayInterval = config.other_play_interval

        AdConfig.metaRvPlayCount = config.meta_rv_play_count
        AdConfig.adombRvPlayCount = config.adomb_rv_play_count
        AdConfig.otherRvPlayCount = config.other_rv_play_count

        config.meta_rv_int_play_count
        config.adomb_rv_int_play_count
        config.other_rv_int_play_count

        AdConfig.metaIntPlayCount = config.meta_int_play_count
        AdConfig.adombIntPlayCount = config.adomb_int_play_count
        AdConfig.otherIntPlayCount = config.other_int_play_count

        config.show_splash
        val groupStr = config.group

        // A null or empty group skips JSON parsing; otherwise each top-level key is read with
        // optString, so non-string values are kept in their string form.
        if (!groupStr.isNullOrEmpty()) {
            try {
                val priorMap =  mutableMapOf<String, String>()
                val jsonObject = JSONObject(config.group!!)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val adType = keys.next()
                    val strategy = jsonObject.optString(adType)
                    priorMap[adType] = strategy
                }
                priorMap.isEmpty()
            } catch (e: JSONException) {
                // Malformed group JSON is printed and ignored, and the AdConfig values set above
                // stay in place.
                e.printStackTrace()
            }
        }

    }

    /**
     * 解析本地 topon
     */

    private fun parseLocalTopOn() {
        // Reads the copy that getAdIds stores under topon_config on success; with nothing stored
        // it returns at once.
        val cache = ConfigCenter.instance.sPrefsUtil.getString("topon_config", "")
        if (cache.isNullOrEmpty()) return
        // Any Gson failure becomes null, so a corrupt cache is skipped instead of ending the pool
        // thread's work.
        val config: TopOnConfig? = try {
            GsonUtils.gson.fromJson(cache, TopOnConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (config != null) {
            parseConfig(config)
        }
    }

    /**
     * 等待主页出现后预加载广告。
     */
    private fun preAutoAd() {

        //主页的activity可能还不存在，通过轮询等待
        val exitsMain = AtomicBoolean(false)
        // The flag is new on each call, so each successful config response starts its own wait
        // loop.
        ThreadPool.execute { waitForMainActivity(exitsMain) }
    }

    companion object {
        private const val TAG = "AdvertInitializer"
        /**
         * Shared delay for the credential, login and MainActivity polling loops.
         */
        private const val POLL_INTERVAL_MS = 200L

        /** The loop preAutoAd runs on a pool thread: polls for a MainActivity, then preloads the ads on it once. */
        @JvmStatic
        fun waitForMainActivity(exitsMain: AtomicBoolean) {
            // Loops until a MainActivity is found; while no such activity exists it keeps running.
            while (!exitsMain.get()) {
                val holder = TopActivityHolder.instance
                // The empty check runs outside the lock, while the search runs under holder.lock;
                // any exception during the search counts as not found for this pass.
                val mainActivity: Activity? = if (holder.activities.isEmpty()) {
                    null
                } else {
                    try {
                        synchronized(holder.lock) {
                            // Matches on a class-name substring, so any activity whose class name
                            // contains MainActivity qualifies, and the first one in list order is
                            // used.
                            holder.activities.firstOrNull { it.javaClass.name.contains("MainActivity") }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (mainActivity != null) {
                    // The flag is set before the UI work is posted, so the loop ends after this
                    // pass and the preload runs once per call.
                    exitsMain.compareAndSet(false, true)
                    ThreadPool.runOnUiThread {
                        //预加载广告
                        AdvertFactory.getAdvert().destroyAd(mainActivity)
                        AdvertFactory.getAdvert().showAd(mainActivity)
                        AdvertFactory.getAdvert().loadAd(mainActivity)
                    }
                }
                if (!exitsMain.get()) Thread.sleep(POLL_INTERVAL_MS)
            }
        }
    }

    /**
     * 设置广告为测试模式。
     *
     * @param ctx 应用程序上下文。
     */
    private fun setAdTestMode(ctx: Context) {

    }

    /**
     * 初始化Initializer的方法。
     *
     * @param context 应用程序上下文。
     */
    override fun create(context: Context) {
        // All work is delegated to createAdvert, which can also be called directly.
        createAdvert(context)
    }

    /**
     * 获取依赖项列表。
     *
     * @return 依赖项的Initializer类列表。
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Declaring RouterInitializer here makes androidx.startup run it before this initializer.
        return mutableListOf(RouterInitializer::class.java)
    }

    /**
     * 创建广告的具体实现方法。
     *
     * @param context 应用程序上下文。
     */
    fun createAdvert(context: Context) {
        // The listener list is shared, so it is changed under its own lock; AdManager then
        // receives top-activity events, and AdAwardDialog becomes AdManager's listener.
        synchronized(TopActivityHolder.listeners) { TopActivityHolder.listeners.add(AdManager.INSTANCE) }
        AdManager.INSTANCE.listener = AdAwardDialog
        //设置数据库
        AdvertDB.get().initDaoSession(context)
        // Runs after initDaoSession and passes today's date from TimeUtils.getYmdTime to
        // deleteAdvertForNoDate.
        AdvertDB.get().deleteAdvertForNoDate(TimeUtils.getYmdTime(System.currentTimeMillis()))
        // The database work above runs on the caller's thread; only init moves work to the pool.
        init(context)
    }
}
