package com.cb.base.framework

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cb.base.basics.BasePresenter
import event.EventMessage
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pub.devrel.easypermissions.EasyPermissions

@RunWith(RobolectricTestRunner::class)
class BaseFragment2Test {

    class RecordingPresenter : BasePresenter<Any>() {
        var started = false
        var detached = false

        override fun start() {
            started = true
        }

        override fun onDetach() {
            super.onDetach()
            detached = true
        }
    }

    class RecordingFragment : BaseFragment2<RecordingPresenter, Any>(), EasyPermissions.PermissionCallbacks {
        val calls = mutableListOf<String>()
        val events = mutableListOf<Int>()
        val granted = mutableListOf<Int>()

        override fun createPresenter(): RecordingPresenter? {
            calls += "createPresenter"
            return initPresenter(RecordingPresenter::class.java)
        }

        override fun getLayoutResId(): Int = android.R.layout.simple_list_item_1

        override fun initViewBinding(view: View?) {
            calls += "initViewBinding"
        }

        override fun initView(savedInstanceState: Bundle?) {
            calls += "initView"
            needEventBus = true
        }

        override fun initData() {
            calls += "initData"
        }

        @Subscribe
        fun onReceiveEvent(event: EventMessage) {
            events += event.code
        }

        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            granted += requestCode
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        }
    }

    private fun start(fragment: RecordingFragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun bindsThenCreatesPresenterThenInitsViewThenData() {
        val fragment = RecordingFragment()
        start(fragment)
        assertEquals(listOf("initViewBinding", "createPresenter", "initView", "initData"), fragment.calls)
    }

    @Test
    fun presenterIsTheFragmentsViewModelWiredToItUntilDestroy() {
        val fragment = RecordingFragment()
        val activity = start(fragment)
        val presenter = fragment.presenter!!
        assertSame(presenter, ViewModelProvider(fragment).get(RecordingPresenter::class.java))
        assertSame(fragment, presenter.view)
        assertSame(fragment.lifecycle, presenter.lifecycle)
        assertTrue(presenter.started)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertTrue(presenter.detached)
        assertNull(presenter.view)
    }

    @Test
    fun hearsTheStoreRefreshAsEventMessageWhileItsViewLives() {
        val fragment = RecordingFragment()
        val activity = start(fragment)
        EventBus.getDefault().post(RefreshEvent(9001))
        assertEquals(listOf(9001), fragment.events)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        EventBus.getDefault().post(RefreshEvent(9001))
        assertEquals(listOf(9001), fragment.events)
    }

    @Test
    fun forwardsPermissionResultsToEasyPermissions() {
        val fragment = RecordingFragment()
        start(fragment)
        fragment.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(1002), fragment.granted)
    }
}
