package com.google.android.material.floatingactionbutton

import android.view.View
import ui.fab.RotationPreDrawListener

/** Keeps a floating action button's drawing in step with its rotation: [rotation] is the rotation last drawn, and each change redraws the button ([redraw]). */
class RotationTracker(@JvmField val view: View) {
    @JvmField
    var rotation = view.rotation

    init {
        view.viewTreeObserver.addOnPreDrawListener(RotationPreDrawListener(this))
    }

    fun redraw() = view.invalidate()
}
