package com.cb.mineui.adapter

import a3.RecordingObserver
import android.view.View
import android.widget.FrameLayout
import com.cb.http.repository.UserRepo
import com.cb.mine.ugc.BlackListPresenter
import com.cb.mineui.R
import com.cb.startApp
import com.cb.waitFor
import com.net.httpworker.entity.anchor.AnchorBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import yd.CommParam

@RunWith(RobolectricTestRunner::class)
class BlackListAdapterTest {

    @Before
    fun setUp() = startApp()

    @After
    fun tearDown() = StubServer.stop()

    private fun blocked(): List<AnchorBean> {
        val list = RecordingObserver<List<AnchorBean>>()
        UserRepo.friendService.blackList(CommParam().body()).subscribe(list)
        return list.await().success!!.data
    }

    @Test
    fun removingARowTakesItOffTheServersList() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = BlackListAdapter(app, BlackListPresenter())
        adapter.addAll(blocked())
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        row.getView<View>(R.id.remove_btn).performClick()
        assertEquals(1, adapter.itemCount)
        waitFor { blocked().map { it.id } == listOf(2006) }
    }
}
