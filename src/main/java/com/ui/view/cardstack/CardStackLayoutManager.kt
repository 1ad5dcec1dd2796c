package com.ui.view.cardstack

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import feedcard.FeedCardListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Lays the adapter's items out as a stack: the card at [topPosition] on top, up to visibleCount
 * cards under it, each one step smaller and shifted towards stackFrom. The user drags the top
 * card (the RecyclerView's scrolling moves it); let go past the swipe threshold in an allowed
 * direction it leaves the stack, otherwise it goes back. [swipe] sends it off by code.
 */
class CardStackLayoutManager(context: Context?, private val listener: FeedCardListener) :
    RecyclerView.LayoutManager() {

    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions: List<Direction> = listOf(Direction.Left, Direction.Right)
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var overlayInterpolator: Interpolator = LinearInterpolator()

    var topPosition = 0
        private set
    val topView: View? get() = findViewByPosition(topPosition)

    /** How far the top card is from its place, in pixels. */
    private var dx = 0f
    private var dy = 0f
    private var animator: ValueAnimator? = null
    private var appearPending = false

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom }
    fun setVisibleCount(count: Int) { visibleCount = count }
    /** Step, in dp, between one card and the next towards stackFrom. */
    fun setTranslationInterval(interval: Float) { translationInterval = interval }
    /** Scale of each card relative to the one above it. */
    fun setScaleInterval(interval: Float) { scaleInterval = interval }
    /** Share of the card's width (height) a drag must pass for the card to leave. */
    fun setSwipeThreshold(threshold: Float) { swipeThreshold = threshold }
    fun setMaxDegree(degree: Float) { maxDegree = degree }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method }
    /** Shapes the ratio handed to onCardDragging. */
    fun setOverlayInterpolator(interpolator: Interpolator) { overlayInterpolator = interpolator }

    /** Sends the top card off towards [direction], if swiping by code is allowed. */
    fun swipe(direction: Direction) {
        if (swipeableMethod.canSwipeAutomatically && animator == null && topPosition < itemCount) {
            leave(direction)
        }
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun canScrollHorizontally() = canScrollHorizontal && canDrag()
    override fun canScrollVertically() = canScrollVertical && canDrag()
    private fun canDrag() = swipeableMethod.canSwipeManually && animator == null

    override fun scrollHorizontallyBy(d: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (topPosition >= itemCount) return 0
        dx -= d
        moved()
        return d
    }

    override fun scrollVerticallyBy(d: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (topPosition >= itemCount) return 0
        dy -= d
        moved()
        return d
    }

    /** The finger is lifted: past the threshold in an allowed direction the card leaves. */
    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animator != null || (dx == 0f && dy == 0f)) return
        val direction = direction()
        if (direction != null && direction in directions && ratio() >= swipeThreshold) {
            leave(direction)
        } else {
            animateTo(0f, 0f) { listener.onCardCanceled() }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // The bottom card is added first so that the top card is drawn over the others.
        for (position in min(topPosition + visibleCount, state.itemCount) - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        }
        place()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        if (appearPending) {
            appearPending = false
            listener.onCardAppeared(topView, topPosition)
        }
    }

    internal fun onItemsChanged(count: Int) {
        // An emptied or shortened list starts again from its first card.
        if (count == 0 || topPosition > count) topPosition = 0
    }

    internal fun onItemsRemoved(start: Int, count: Int) {
        if (start < topPosition) topPosition = max(start, topPosition - count)
    }

    internal fun onItemsInserted(start: Int, count: Int) {
        if (start < topPosition) topPosition += count
    }

    private fun ratio(): Float {
        if (width == 0 || height == 0) return 0f
        return min(1f, max(abs(dx) / width, abs(dy) / height))
    }

    private fun direction(): Direction? = when {
        dx == 0f && dy == 0f -> null
        abs(dx) >= abs(dy) -> if (dx < 0) Direction.Left else Direction.Right
        else -> if (dy < 0) Direction.Top else Direction.Bottom
    }

    private fun moved() {
        place()
        listener.onCardDragging(direction(), overlayInterpolator.getInterpolation(ratio()))
    }

    /** Moves the top card by the drag, and the cards under it one step up as it goes. */
    private fun place() {
        val ratio = ratio()
        val sign = when (stackFrom) { StackFrom.Top -> -1f; StackFrom.Bottom -> 1f; StackFrom.None -> 0f }
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val index = getPosition(view) - topPosition
            view.pivotX = view.width / 2f
            if (index == 0) {
                view.pivotY = view.height.toFloat()
                view.translationX = dx
                view.translationY = dy
                view.rotation = maxDegree * (dx / max(width, 1)).coerceIn(-1f, 1f)
                view.scaleX = 1f
                view.scaleY = 1f
            } else {
                val step = index - ratio
                val scale = 1f - step * (1f - scaleInterval)
                view.pivotY = when (stackFrom) { StackFrom.Top -> 0f; StackFrom.Bottom -> view.height.toFloat(); StackFrom.None -> view.height / 2f }
                view.translationX = 0f
                view.translationY = sign * step * translationInterval * density
                view.rotation = 0f
                view.scaleX = scale
                view.scaleY = scale
            }
        }
    }

    private fun leave(direction: Direction) {
        val toX = when (direction) { Direction.Left -> -2f * width; Direction.Right -> 2f * width; else -> dx }
        val toY = when (direction) { Direction.Top -> -2f * height; Direction.Bottom -> 2f * height; else -> dy }
        animateTo(toX, toY) {
            val view = topView
            val position = topPosition
            topPosition++
            dx = 0f
            dy = 0f
            appearPending = true
            listener.onCardSwiped(direction)
            listener.onCardDisappeared(view, position)
            requestLayout()
        }
    }

    private fun animateTo(toX: Float, toY: Float, end: () -> Unit) {
        val fromX = dx
        val fromY = dy
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L).apply {
            addUpdateListener {
                dx = fromX + (toX - fromX) * it.animatedFraction
                dy = fromY + (toY - fromY) * it.animatedFraction
                moved()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    end()
                }
            })
            start()
        }
    }
}
