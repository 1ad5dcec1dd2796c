// Stand-in for SmartRefreshLayout (its published AARs are built on the old support library): pull down at the top to refresh, pull up at the end to load more.
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh(layout: SmartRefreshLayout)
    }

    fun interface OnLoadMoreListener {
        fun onLoadMore(layout: SmartRefreshLayout)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val trigger = 64 * resources.displayMetrics.density
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var downY = 0f
    private var busy = false

    fun setOnRefreshListener(listener: OnRefreshListener) { refreshListener = listener }
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) { loadMoreListener = listener }
    fun finishRefresh() { busy = false }

    private fun content() = getChildAt(0)

    /** A pull the content cannot scroll by: down at its top, or up at its end. */
    private fun pulls(dy: Float) = abs(dy) > touchSlop &&
        (dy > 0 && content()?.canScrollVertically(-1) == false || dy < 0 && content()?.canScrollVertically(1) == false)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downY = event.y
        return !busy && event.actionMasked == MotionEvent.ACTION_MOVE && pulls(event.y - downY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dy = event.y - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> content()?.translationY = dy / 2
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                content()?.translationY = 0f
                if (!busy && abs(dy) >= trigger) {
                    busy = true
                    if (dy > 0) refreshListener?.onRefresh(this) else loadMoreListener?.onLoadMore(this)
                }
            }
        }
        return true
    }
}
