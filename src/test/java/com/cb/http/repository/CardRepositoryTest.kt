package com.cb.http.repository

import a3.startBackend
import com.cb.http.HttpResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CardRepositoryTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun anchorPagesFollowThePageNumber() = runBlocking {
        val repository = CardRepository()
        val ids = (1..3).map { page ->
            (repository.getCardAnchor(page) as HttpResult.Success).value.list!!.map { it.id }
        }
        assertEquals(listOf(10, 10, 5), ids.map { it.size })
        assertTrue(ids[0].intersect(ids[1].toSet()).isEmpty())
        assertEquals(25, ids.flatten().toSet().size)
    }
}
