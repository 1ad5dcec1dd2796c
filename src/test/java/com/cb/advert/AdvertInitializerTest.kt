/*
 * Checks what happens after a user logs in. Start-up fetches the ad configuration, caches it in
 * ConfigCenter preferences and fills AdConfig. Starting MainActivity then asks the SDK to load
 * both ad units. The cached config, the rewarded ids and the recorded loads are cleared first, so
 * the assertions see only this start-up. startAdsApp runs RouterInitializer and then
 * AdvertInitializer on the test application.
 */
package com.cb.advert

import com.cb.stopApp
import com.cb.waitFor
import com.cb.router.RouterInitializer
import org.robolectric.RuntimeEnvironment
import app.advert.ads.AdConfig
import com.applovin.sdk.AppLovinSdk
import com.cb.main.MainActivity
import com.library.common.user.ConfigCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AdvertInitializerTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun startUpCachesTheTopOnConfigAndPreloadsOnceMainActivityStarts() {
        startAdsApp()
        AdConfig.rvIds = null
        ConfigCenter.instance.sPrefsUtil.putString("topon_config", null)
        AppLovinSdk.loadRequests.clear()
        StubServer.start()
        StubServer.login()
        // The configuration arrives on another thread, so the looper runs until the cached
        // preference is non-empty.
        waitFor(0) { !ConfigCenter.instance.sPrefsUtil.getString("topon_config", "").isNullOrEmpty() }
        assertEquals(listOf("rv-unit-1"), AdConfig.rvIds?.toList())
        assertEquals(listOf("int-unit-1"), AdConfig.intIds?.toList())
        assertEquals(5, AdConfig.metaRvPlayCount)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor(0) { "rv-unit-1" in AppLovinSdk.loadRequests && "int-unit-1" in AppLovinSdk.loadRequests }
    }
}

/** What the app's androidx.startup provider does at start (it runs each initializer once per process). */
fun startAdsApp() {
    val app = RuntimeEnvironment.getApplication()
    RouterInitializer().create(app)
    AdvertInitializer().create(app)
}
