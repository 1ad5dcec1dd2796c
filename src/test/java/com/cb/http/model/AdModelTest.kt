package com.cb.http.model

import a3.startBackend
import a3.RecordingObserver
import com.cb.http.ApiException
import com.google.gson.Gson
import com.net.httpworker.entity.ad.TopOnConfig
import com.net.httpworker.response.ad.LookAdConfig
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import yd.CommParam

@RunWith(RobolectricTestRunner::class)
class AdModelTest {

    private val model = AdModel()

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun adConfigComesFromTheServer() {
        val observer = RecordingObserver<LookAdConfig>()
        model.requestAdConfig(observer)
        val config = observer.await().success!!.data
        assertEquals(30L, config.adCloseDuration)
        assertEquals(10L, config.reportLookDuration)
    }

    @Test
    fun anAdCodeTheServerWantsShownAnswers1000() {
        val shown = RecordingObserver<Any?>()
        model.requestAdByCode("8503", shown)
        assertEquals("1000", (shown.await().failure as ApiException).code)

        val other = RecordingObserver<Any?>()
        model.requestAdByCode("1234", other)
        assertEquals("0", other.await().success!!.errorCode)
    }

    @Test
    fun topOnConfigSurvivesItsCacheRoundTrip() {
        val observer = RecordingObserver<TopOnConfig>()
        model.subscribe(model.mAdService.getTopOnConfig(CommParam().build()), model.lifecycle, observer)
        val config = observer.await().success!!.data
        val cached = Gson().fromJson(config.toJson().toString(), TopOnConfig::class.java)
        assertArrayEquals(arrayOf("rv-unit-1"), cached.rv_ids)
        assertArrayEquals(arrayOf("native-unit-1"), cached.native_ids)
        assertEquals(config.group, cached.group)
        assertEquals(5, cached.meta_rv_play_count)
    }
}
