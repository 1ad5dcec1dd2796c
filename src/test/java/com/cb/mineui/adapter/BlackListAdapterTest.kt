/*
 * Checks that clicking a row's remove button takes that anchor out of BlackListAdapter: two
 * anchors are added, one holder is created and bound to position 0, the click removes Sofia, and
 * rebinding the same holder to position 0 then shows Camila.
 */
package com.cb.mineui.adapter

import com.cb.AppTest
import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import com.cb.mine.ugc.BlackListPresenter
import com.cb.mineui.R
import com.net.httpworker.entity.anchor.AnchorBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BlackListAdapterTest : AppTest() {

    @Test
    fun removingARowTakesItOffTheList() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = BlackListAdapter(app, BlackListPresenter())
        adapter.addAll(listOf(AnchorBean(2003, "Sofia"), AnchorBean(2006, "Camila")))
        // The FrameLayout serves only as the parent to inflate the row against.
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        row.getView<View>(R.id.remove_btn).performClick()
        assertEquals(1, adapter.itemCount)
        // The holder is reused, so position 0 must now show the item that was second.
        adapter.onBindViewHolder(row, 0)
        assertEquals("Camila", row.getView<TextView>(R.id.tv_name).text)
    }
}
