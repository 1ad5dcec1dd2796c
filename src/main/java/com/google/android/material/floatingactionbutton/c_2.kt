package com.google.android.material.floatingactionbutton

import android.view.View
import ui.fab.RotationPreDrawListener

/** Keeps a floating action button's drawing in step with its rotation: [q] is the rotation last drawn, and each change redraws the button ([o]). */
class c_2(@JvmField val x: View) {
    @JvmField
    var q = x.rotation

    init {
        x.viewTreeObserver.addOnPreDrawListener(RotationPreDrawListener(this))
    }

    fun o() = x.invalidate()
}
