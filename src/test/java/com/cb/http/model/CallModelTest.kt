package com.cb.http.model

import a3.startBackend
import com.cb.http.HttpResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CallModelTest {

    private val model = CallModel(null)

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun callRecordsGrowAsCallsEnd() = runBlocking {
        val before = model.getCallRecord(1) as HttpResult.Success
        assertEquals(0, before.value.list!!.size)

        StubServer.endCall("1001", 2001, 65)
        StubServer.endCall("1001", 2004, 30)
        val after = model.getCallRecord(1) as HttpResult.Success
        assertEquals(listOf(2004, 2001), after.value.list!!.map { it.anchor_id })
        assertEquals(0, (model.getCallRecord(2) as HttpResult.Success).value.list!!.size)
    }

    @Test
    fun inviteCallSucceedsOnlyForAnOnlineAnchor() = runBlocking {
        val call = model.inviteCall("2001", "anchor_list") as HttpResult.Success
        assertEquals("channel-1001-2001", call.value.channel_name)

        val offline = model.inviteCall("2003", "anchor_list") as HttpResult.Failure
        assertEquals("1008", offline.code)
    }

    @Test
    fun serverErrorGivesFailure() = runBlocking {
        StubServer.failNext()
        val result = model.getAnchorProfile(2001L)
        assertTrue(result is HttpResult.Failure)
        assertNull((result as HttpResult.Failure).code)
        assertEquals(500, (result.throwable as HttpException).code())
        assertEquals("Lina", (model.getAnchorProfile(2001L) as HttpResult.Success).value.nickname)
    }
}
