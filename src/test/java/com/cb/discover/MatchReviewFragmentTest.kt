/*
 * Drives MatchReviewFragment inside a plain FragmentActivity, starting the app in open() and
 * stopping it in tearDown. When camera and audio permissions are granted, the fragment should do
 * three things: put a SurfaceView in its camera container as the RTC engine's local canvas,
 * preview from the front camera, and stop previewing on pause. Without those permissions it should
 * ask for both only once. A tap should start MatchActivity, or show a toast after a forced server
 * failure.
 */
package com.cb.discover

import com.cb.stopApp
import android.Manifest
import com.cb.waitFor
import android.view.SurfaceView
import androidx.fragment.app.FragmentActivity
import com.cb.rtc.RtcManager
import app.picker.AppContextHolder
import com.cb.startApp
import io.agora.rtc.video.CameraCapturerConfiguration.CAMERA_DIRECTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MatchReviewFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopApp()

    private fun open(): Pair<ActivityController<FragmentActivity>, MatchReviewFragment> {
        AppContextHolder.context = app
        startApp()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = MatchReviewFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller to fragment
    }

    @Test
    fun withPermissionsTheFrontCameraPreviewsUntilPause() {
        // Permissions are granted before open() because the fragment is attached and resumed
        // inside open(). Granting them afterwards would leave its first permission check without
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (controller, fragment) = open()
        val engine = RtcManager.get().rtcEngine!!
        val container = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.fl_camera_container)!!
        assertTrue(container.getChildAt(0) is SurfaceView)
        assertSame(container.getChildAt(0), engine.localCanvas.view)
        assertEquals(CAMERA_DIRECTION.CAMERA_FRONT, engine.cameraConfiguration.cameraDirection)
        assertTrue(engine.previewing)
        controller.pause()
        assertFalse(engine.previewing)
    }

    @Test
    fun withoutPermissionsItAsksOnce() {
        val (controller, _) = open()
        // Robolectric's activity shadow keeps the last permission request. After a pause and
        // resume, the same request object must still be there, which shows that no second request
        // was made.
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        controller.pause().resume()
        assertSame(request, shadowOf(controller.get()).lastRequestedPermission)
    }

    @Test
    fun tappingStartsMatchingOrShowsWhyNot() {
        val (_, fragment) = open()
        fragment.requireView().performClick()
        waitFor(0) { shadowOf(app).nextStartedActivity?.component?.className == MatchActivity::class.java.name }

        // failNext makes only the next server call fail, so this second tap is expected to end in
        // a toast instead of a started activity.
        StubServer.failNext()
        fragment.requireView().performClick()
        waitFor(0) { ShadowToast.getLatestToast() != null }
    }
}
