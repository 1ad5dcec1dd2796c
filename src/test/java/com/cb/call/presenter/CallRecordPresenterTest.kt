package com.cb.call.presenter

import com.cb.startApp
import com.cb.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import z1.CallRecordIntent

@RunWith(RobolectricTestRunner::class)
class CallRecordPresenterTest {
    private val presenter = CallRecordPresenter()
    private val state get() = presenter.state.value!!

    @Before
    fun setUp() = startApp()

    @After
    fun tearDown() = StubServer.stop()


    @Test
    fun refreshShowsTheRecordsThenEmptyThenError() {
        repeat(3) { StubServer.endCall("1001", 2001 + it, 60) }
        presenter.processIntent(CallRecordIntent.Refresh)
        waitFor(0) { state.callRecordList?.size == 3 }
        assertTrue(state.isSuccess)
        assertFalse(state.loading || state.showEmptyView || state.showErrorView)

        StubServer.start()
        StubServer.login()
        presenter.processIntent(CallRecordIntent.Refresh)
        waitFor(0) { state.showEmptyView }

        StubServer.failNext()
        presenter.processIntent(CallRecordIntent.Refresh)
        waitFor(0) { state.showErrorView }
        assertFalse(state.showEmptyView || state.isSuccess || state.loading)
    }

    @Test
    fun aFailedPageIsAskedForAgain() {
        StubServer.failNext()
        presenter.processIntent(CallRecordIntent.LoadMore)
        waitFor(0) { state.page == 2 && !state.isSuccess && !state.loading }
        assertFalse(state.showErrorView)
        presenter.processIntent(CallRecordIntent.LoadMore)
        waitFor(0) { state.page == 2 && state.isSuccess }
        assertEquals(emptyList<Any>(), state.callRecordList)
    }
}
