/*
 * Shows a front-camera preview while this screen is visible and starts matching when the root view
 * is tapped. Each resume calls openCamera. If camera and microphone access are granted, it
 * configures the RTC engine and attaches a new surface view. Otherwise it requests access once,
 * and a grant with code 1002 calls openCamera again. Pausing stops the preview. Values from the
 * presenter's matchFailed stream are shown as prompts.
 */
package com.cb.discover

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BaseFragment
import com.cb.discover.databinding.FragmentMatchReviewBinding
import com.cb.match.MatchSearchingPresenter
import com.cb.rtc.RtcManager
import com.library.common.ext.onClick
import permissionrequest.PermissionRequestConfig
import permissionhost.PermissionHost
import io.agora.rtc.video.CameraCapturerConfiguration
import app.picker.MessagePrompt
import pub.devrel.easypermissions.EasyPermissions
import viewmodel.FragmentViewModel

@Route(path = "/match/review/fragment")
class MatchReviewFragment : BaseFragment<MatchSearchingPresenter, FragmentViewModel>(), EasyPermissions.PermissionCallbacks {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_match_review
    }

    private lateinit var viewBinding: FragmentMatchReviewBinding

    override fun initData() {
        // If presenter is null, no observer is registered and failures are never shown.
        presenter?.matchFailed?.observe(this) {
            MessagePrompt.getInstance().show(0, it)
        }
    }

    override fun initView(bundle: Bundle?) {
        viewBinding.cslRoot.onClick {
            presenter?.startMatch()
        }
    }

    override fun initViewBinding(view: View?) {
        super.initViewBinding(view)
        // initView dereferences viewBinding, so this must run before it or the lateinit access
        // throws.
        viewBinding = FragmentMatchReviewBinding.bind(view!!)
    }

    override fun onPause() {
        super.onPause()
        // Stopping here pairs with onResume, which rebuilds the preview through openCamera.
        RtcManager.get().stopPreview()
    }

    private fun openCamera() {
        try {
            if (hasPermission()) {
                RtcManager.get().rtcEngine?.setCameraCapturerConfiguration(
                    CameraCapturerConfiguration(
                        CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_MANUAL,
                        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
                    )
                )
                val newSv = RtcManager.get().createRtcSurfaceView(context)
                // Each call creates a new surface view, so clearing first keeps repeated resumes
                // from stacking previews.
                viewBinding.flCameraContainer.removeAllViews()
                viewBinding.flCameraContainer.addView(newSv)
                RtcManager.get().startPreviewCamera(newSv, 100)
                val manager = RtcManager.get()
                // When the manager is not initialized, the surface stays attached but only an
                // error is logged.
                if (manager.initialized) {
                    manager.rtcEngine?.startPreview()
                } else {
                    Log.e("[ RtcManager ]", "RtcManager not init")
                }
            } else {
                // Without this flag, a resume after the dialog closes could ask again. After one
                // request it never asks again for this fragment instance.
                if (!requestedPermission) {
                    requestedPermission = true
                    requestPermission()
                }
            }
        } catch (e: Exception) {
            // Exceptions from requireActivity or engine calls are printed and swallowed.
            e.printStackTrace()
        }
    }

    private var requestedPermission = false

    private fun hasPermission(): Boolean {
        return EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private fun requestPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val host: PermissionHost<Fragment> = PermissionHost.of(this)
        val ok = host.hostContext().getString(android.R.string.ok)
        val cancel = host.hostContext().getString(android.R.string.cancel)
        // Code 1002 must match the check in onPermissionsGranted. If only one permission is
        // granted, openCamera finds hasPermission false and does not ask again.
        EasyPermissions.requestPermissions(
            PermissionRequestConfig(host, perms, 1002, "", ok, cancel, -1)
        )
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 1002) {
            openCamera()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun createPresenter(): MatchSearchingPresenter? {
        return initPresenter(MatchSearchingPresenter::class.java)
    }
}
