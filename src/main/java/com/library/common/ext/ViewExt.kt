package com.library.common.ext

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Runs block on a click unless the view was clicked less than interval ms before. */
fun View.setOnDebounceClick(interval: Long = 500L, block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            block(view)
        }
    }
}

fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

/** Shows the view, or hides it (GONE) when visible is false. */
fun View.updateVisibility(visible: Boolean = true) {
    if (visible) show() else hide()
}

fun RecyclerView.setup(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>, hasFixedSize: Boolean) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    setHasFixedSize(hasFixedSize)
}
