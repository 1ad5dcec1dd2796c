/*
 * Binds the match review layout. bind casts the given root to ConstraintLayout, and the camera
 * container is looked up once, when the binding is made.
 */
package com.cb.discover.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.cb.discover.R

/** Binding for R.layout.fragment_match_review. */
class FragmentMatchReviewBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val cslRoot = rootView
    /**
     * A layout without this id throws here, because of the non-null assertion.
     */
    val flCameraContainer: FrameLayout = rootView.findViewById(R.id.fl_camera_container)!!

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentMatchReviewBinding(rootView as ConstraintLayout)
    }
}
