/*
 * Drives AdvertFactory and its AdvertMaxImpl with the AppLovin SDK. Results are read from
 * analytics events filtered by placement and from the SDK's recorded load requests. setUp fixes
 * the ad unit ids and turns load failures off. It then destroys and reloads ads on a fresh
 * activity so each test starts with ads loaded. All timing is virtual: idleFor advances the main
 * looper's clock, so delays such as the retry backoff are checked to the millisecond.
 */
package com.cb.advert

import com.cb.stopApp
import analytics.Analytics
import com.cb.waitFor
import android.app.Activity
import android.os.Looper
import app.advert.ads.AdConfig
import app.advert.ads.AdInfo
import com.applovin.sdk.AppLovinSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdvertFactoryTest {

    class HostActivity : Activity()

    /**
     * A getter, so each use reads the current advert from the factory.
     */
    private val advert get() = AdvertFactory.getAdvert() as AdvertMaxImpl

    @Before
    fun setUp() {
        startAdsApp()
        // the stand-in server's ids, which the app's own start-up also applies once logged in
        AdConfig.rvIds = arrayOf("rv-unit-1")
        AdConfig.intIds = arrayOf("int-unit-1")
        // failLoads is shared SDK state. tearDown clears it again so that one test cannot leave
        // loads failing for the next.
        AppLovinSdk.failLoads = false
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        advert.destroyAd(activity)
        advert.loadAd(activity)
        idleFor(0)
    }

    @After
    fun tearDown() {
        AppLovinSdk.failLoads = false
        stopApp()
    }

    @Test
    fun rewardedVideoLogsItsEventsWithThePlacement() {
        var hidden = 0
        var fallback = 0
        val listener = object : AdvertFactory.AdEventListener() {
            override fun onAdHidden(adInfo: AdInfo?) {
                hidden++
            }
        }
        // A rewarded video that is ready logs call, show, revenue and complete in that order. It
        // fires onAdHidden once and never calls the fallback.
        AdvertFactory.showRewardedVideo("rv_events", { fallback++ }, listener)
        idleFor(1000)
        assertEquals(listOf("ad_call", "ad_show", "ad_revenue", "ad_complete"), eventsOf("rv_events"))
        assertEquals(1, hidden)
        assertEquals(0, fallback)
    }

    @Test
    fun rewardedVideoCallbackRunsOnceAfterTheAdCloses() {
        var calls = 0
        AdvertFactory.showRewardedVideoWithCallback("rv_callback") { calls++ }
        // At 450 ms the ad has logged completion, but the callback has not run yet. It runs once
        // after more time passes.
        idleFor(450)
        assertEquals(listOf("ad_call", "ad_show", "ad_revenue", "ad_complete"), eventsOf("rv_callback"))
        assertEquals(0, calls)
        idleFor(1000)
        assertEquals(1, calls)
    }

    @Test
    fun withNoAdReadyTheFallbackRuns() {
        // Destroying without a following load leaves no ad ready, so only ad_call is logged and
        // the fallback runs.
        advert.destroyAd(Robolectric.buildActivity(HostActivity::class.java).get())
        var fallback = 0
        AdvertFactory.showRewardedVideo("rv_none", { fallback++ }, AdvertFactory.AdEventListener())
        idleFor(1000)
        assertEquals(1, fallback)
        assertEquals(listOf("ad_call"), eventsOf("rv_none"))
    }

    @Test
    fun failedLoadsRetryWithBackoffUntilOneFills() {
        AppLovinSdk.failLoads = true
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        advert.destroyAd(activity)
        val before = loadsOf("rv-unit-1")
        advert.loadAd(activity)
        idleFor(0)
        // The first failure sets reTry to 1 and schedules the next load 2000 ms later: nothing
        // happens at 1999 ms and the load comes at 2000 ms. That load fails too and raises reTry
        // to 2. Once loads succeed, the next attempt comes within 4000 ms, fills, and resets reTry
        // to 0.
        assertEquals(1, advert.reTry)
        idleFor(1999)
        assertEquals(before + 1, loadsOf("rv-unit-1"))
        idleFor(1)
        assertEquals(before + 2, loadsOf("rv-unit-1"))
        assertEquals(2, advert.reTry)
        AppLovinSdk.failLoads = false
        idleFor(4000)
        assertEquals(before + 3, loadsOf("rv-unit-1"))
        assertEquals(0, advert.reTry)
        assertEquals(true, advert.isAdReady("rv-unit-1"))
    }

    @Test
    fun sendAdCallShowsAnAdWhenTheServerAnswers1000() {
        // sendAdCall goes to the backend, so the server is started and a user logged in here. The
        // answer arrives on another thread, hence waitFor before the looper is idled further.
        StubServer.start()
        StubServer.login()
        AdvertFactory.sendAdCall("8503", "code_ad")
        waitFor(0) { eventsOf("code_ad").isNotEmpty() }
        idleFor(1000)
        assertEquals(listOf("ad_call", "ad_show", "ad_revenue"), eventsOf("code_ad"))
    }

    private fun idleFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun loadsOf(adUnitId: String) = AppLovinSdk.loadRequests.count { it == adUnitId }

    /**
     * Events are read under the analytics object's lock because answers from other threads may log
     * events at the same time.
     */
    private fun eventsOf(placement: String): List<String> = synchronized(Analytics.firebaseAnalytics!!) {
        Analytics.firebaseAnalytics!!.events.filter { it.second?.getString("placement") == placement }.map { it.first }
    }
}
