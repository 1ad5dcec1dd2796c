package com.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cb.base.R

/** Shows its content, or in its place an empty or an error view (each with a tv_refresh retry button). */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var emptyView: View? = null
    private var errorView: View? = null

    /** The empty or error view on show, null while the content shows. */
    var noContentView: View? = null
        private set

    fun showContent() = show(null)

    fun showEmpty() {
        val view = emptyView ?: inflate(R.layout.layout_state_empty).also { emptyView = it }
        show(view)
    }

    fun showError() {
        val view = errorView ?: inflate(R.layout.layout_state_error).also { errorView = it }
        show(view)
    }

    private fun inflate(layout: Int): View {
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        return view
    }

    private fun show(stateView: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = child === emptyView || child === errorView
            child.visibility = if ((isState && child === stateView) || (!isState && stateView == null)) VISIBLE else GONE
        }
        noContentView = stateView
    }
}
