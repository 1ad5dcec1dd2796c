/*
 * Drives CallRecordPresenter with CallRecordIntent values against the backend. Its state LiveData
 * is polled with waitFor until the expected flags appear, because answers arrive off the main
 * thread. StubServer.failNext is called just before each request meant to fail.
 */
package com.cb.call.presenter

import com.cb.AppTest
import com.cb.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import z1.CallRecordIntent

@RunWith(RobolectricTestRunner::class)
class CallRecordPresenterTest : AppTest() {
    private val presenter = CallRecordPresenter()
    private val state get() = presenter.state.value!!


    @Test
    fun refreshShowsEmptyThenError() {
        presenter.processIntent(CallRecordIntent.Refresh)
        waitFor(0) { state.showEmptyView }

        StubServer.failNext()
        presenter.processIntent(CallRecordIntent.Refresh)
        waitFor(0) { state.showErrorView }
        // After a failed refresh only the error view is set; the empty view, success and loading
        // are all off.
        assertFalse(state.showEmptyView || state.isSuccess || state.loading)
    }

    @Test
    fun aFailedPageIsAskedForAgain() {
        StubServer.failNext()
        presenter.processIntent(CallRecordIntent.LoadMore)
        // A failed load still moves the page to 2 and shows no error view. The repeated LoadMore
        // stays on page 2 and succeeds with an empty list.
        waitFor(0) { state.page == 2 && !state.isSuccess && !state.loading }
        assertFalse(state.showErrorView)
        presenter.processIntent(CallRecordIntent.LoadMore)
        waitFor(0) { state.page == 2 && state.isSuccess }
        assertEquals(emptyList<Any>(), state.callRecordList)
    }
}
