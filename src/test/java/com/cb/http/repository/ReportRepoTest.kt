package com.cb.http.repository

import a3.startBackend
import a3.RecordingObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ReportRepoTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun pageLocationReportReachesTheObserver() {
        val observer = RecordingObserver<Any>()
        ReportRepo.reportPageLocation("anchor_list", observer)
        assertEquals("0", observer.await().success!!.errorCode)
    }
}
