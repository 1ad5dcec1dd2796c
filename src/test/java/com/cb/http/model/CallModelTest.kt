/*
 * Runs CallModel's suspend methods inside runBlocking and checks how HttpResult wraps each answer.
 * A success carries the parsed body, and a refusal comes back as a Failure with the server's code.
 * A forced HTTP 500 comes back as a Failure with no code and the HttpException as its throwable.
 */
package com.cb.http.model

import com.cb.AppTest
import com.cb.http.HttpResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CallModelTest : AppTest() {

    private val model = CallModel(null)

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
        // The forced failure applies only to the next call, so repeating the request succeeds.
        assertEquals("Lina", (model.getAnchorProfile(2001L) as HttpResult.Success).value.nickname)
    }
}
