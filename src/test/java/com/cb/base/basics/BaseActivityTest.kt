package com.cb.base.basics

import android.os.Bundle
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class RecordingPresenter : BasePresenter<Any>()

    class RecordingActivity : BaseActivity<RecordingPresenter, Any>() {
        val calls = mutableListOf<String>()
        var rootView: View? = null

        override fun getLayoutResId(): Int = android.R.layout.simple_list_item_1

        override fun createPresenter(): RecordingPresenter? {
            calls += "createPresenter"
            return initPresenter(RecordingPresenter::class.java)
        }

        override fun initViewBinding(contentView: View?) {
            calls += "initViewBinding"
            rootView = contentView
        }

        override fun setImmersionStatusBar() {
            calls += "setImmersionStatusBar"
        }

        override fun initView(savedInstanceState: Bundle?) {
            // the presenter already exists here (FavLanguageActivity sets its fields in initView)
            calls += "initView:" + (presenter?.view === this)
        }

        override fun initData() {
            calls += "initData"
        }
    }

    @Test
    fun bindsTheLayoutRootThenCreatesPresenterThenStatusBarViewAndData() {
        val activity = Robolectric.buildActivity(RecordingActivity::class.java).setup().get()
        assertEquals(
            listOf("initViewBinding", "createPresenter", "setImmersionStatusBar", "initView:true", "initData"),
            activity.calls
        )
        assertNotNull(activity.rootView?.findViewById<View>(android.R.id.text1))
    }
}
