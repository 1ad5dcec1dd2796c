package com.cb.http.model

import a3.startBackend
import a3.RecordingObserver
import com.net.httpworker.entity.anchor.WaitMatchGirlResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import yd.CommParam

@RunWith(RobolectricTestRunner::class)
class DiscoverModelTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun waitingAnchorsAndMatchCheckComeBackAsTheHomeScreenAsksForThem() {
        val model = DiscoverModel(null)
        val waiting = RecordingObserver<WaitMatchGirlResponse>()
        model.request(model.service.waitMatchGirls(CommParam().body()), model.lifecycle, waiting)
        val data = waiting.await().success!!.data
        assertTrue(data.isShow)
        assertEquals(3, data.avatars!!.size)

        val match = RecordingObserver<Any>()
        model.request(model.service.checkProcessMatch(CommParam().body()), model.lifecycle, match)
        assertTrue(match.await().success!!.isSuccess)
    }
}
