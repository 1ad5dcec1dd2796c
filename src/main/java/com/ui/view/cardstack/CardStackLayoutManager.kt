/*
 * Lays out a RecyclerView's items as a card stack and turns the RecyclerView's scroll calls into a
 * drag of the top card: scrollHorizontallyBy and scrollVerticallyBy add to dx and dy, and moved
 * re-places the cards and tells the FeedCardListener. When scrolling goes idle,
 * onScrollStateChanged either sends the card out with leave or brings it back with animateTo;
 * while an animator runs, manual scrolling is off. After a leave, topPosition moves on, a relayout
 * places the next cards, and onLayoutCompleted reports the new top card. CardStackView calls the
 * onItems methods so topPosition follows adapter changes.
 */
package com.ui.view.cardstack

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import feedcard.FeedCardListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows the items as a stack, [topPosition] on top. A drag (the RecyclerView's scroll) moves the top
 * card; let go past the threshold in an allowed direction it leaves, else it goes back.
 */
class CardStackLayoutManager(context: Context?, private val listener: FeedCardListener) : RecyclerView.LayoutManager() {

    /**
     * Converts translationInterval from dp to pixels; without a context the factor is 1, so dp
     * count as pixels.
     */
    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private var stackFrom = StackFrom.None
    /**
     * Cards laid out at once, the top one included; e.g. 3 with topPosition 5 and 10 items lays
     * out 5, 6 and 7.
     */
    private var visibleCount = 3
    /**
     * Offset in dp between neighbouring cards, applied only when stackFrom is Top or Bottom.
     */
    private var translationInterval = 8f
    /**
     * Each step down the stack shrinks a card by 1 - scaleInterval, so at 0.95 the second card
     * draws at 95% and the third at 90%.
     */
    private var scaleInterval = 0.95f
    /**
     * Drag fraction needed for a released card to leave; e.g. 0.3 means 300 px across a 1000 px
     * wide view.
     */
    private var swipeThreshold = 0.3f
    /**
     * Rotation of the top card when it is dragged a full width sideways; see place.
     */
    private var maxDegree = 20f
    /**
     * Directions in which a released card may leave; a release towards any other sends it back.
     */
    private var directions = listOf(Direction.Left, Direction.Right)
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    /**
     * Shapes only the ratio reported to onCardDragging; place uses the raw ratio.
     */
    private var overlayInterpolator: Interpolator = LinearInterpolator()

    var topPosition = 0
        private set
    /**
     * Null when topPosition is not laid out, such as after every card has gone.
     */
    val topView: View? get() = findViewByPosition(topPosition)

    // The top card's offset from its place, in pixels.
    private var dx = 0f
    private var dy = 0f
    /**
     * Set only while a leave or return animation runs; it blocks manual scrolling and further
     * release handling.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set when a card leaves, so the next completed layout reports the new top card once.
     */
    private var appearPending = false

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom }
    fun setVisibleCount(count: Int) { visibleCount = count }
    fun setTranslationInterval(dp: Float) { translationInterval = dp }
    fun setScaleInterval(scale: Float) { scaleInterval = scale }
    fun setSwipeThreshold(ratio: Float) { swipeThreshold = ratio }
    fun setMaxDegree(degree: Float) { maxDegree = degree }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method }
    fun setOverlayInterpolator(interpolator: Interpolator) { overlayInterpolator = interpolator }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    /**
     * Manual drags need the axis enabled, a swipeable method that allows them, and no animation
     * running.
     */
    override fun canScrollHorizontally() = canScrollHorizontal && swipeableMethod.canSwipeManually && animator == null
    override fun canScrollVertically() = canScrollVertical && swipeableMethod.canSwipeManually && animator == null

    /**
     * A finger moving left gives a positive d, so dx falls and the card follows the finger left.
     * Returning all of d tells the RecyclerView the whole scroll was used; with no cards left,
     * returning 0 stops the scroll.
     */
    override fun scrollHorizontallyBy(d: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (topPosition >= itemCount) return 0
        dx -= d
        moved()
        return d
    }

    /**
     * Same as the horizontal case, for dy: a finger moving up gives a positive d and a negative
     * dy.
     */
    override fun scrollVerticallyBy(d: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (topPosition >= itemCount) return 0
        dy -= d
        moved()
        return d
    }

    // The finger is lifted.
    override fun onScrollStateChanged(state: Int) {
        // Acts only once scrolling stops, with no animation running and the card actually moved;
        // the idle state at the end of an untouched scroll is ignored.
        if (state != RecyclerView.SCROLL_STATE_IDLE || animator != null || (dx == 0f && dy == 0f)) return
        val direction = direction()
        // A null direction is never in directions, so the !! is reached only with a direction.
        // E.g. dx -400 on a 1000 px width gives ratio 0.4, at least 0.3, and Left, so the card
        // leaves; dx -200 gives 0.2 and the card returns.
        if (direction in directions && ratio() >= swipeThreshold) leave(direction!!)
        else animateTo(0f, 0f) { listener.onCardCanceled() }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Rebuilds the laid-out cards on every layout pass; the drag offsets are applied
        // afterwards by place, not by the layout positions.
        detachAndScrapAttachedViews(recycler)
        // Every card is measured to the full inner size, so all cards are the same size and sit at
        // the same spot.
        val width = MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        // The bottom card first, so that the top card is drawn over the others.
        for (position in min(topPosition + visibleCount, state.itemCount) - 1 downTo topPosition) {
            // The range is empty once topPosition reaches the item count, leaving no cards; e.g.
            // topPosition 8 of 9 items with visibleCount 3 lays out only item 8.
            val view = recycler.getViewForPosition(position)
            addView(view)
            view.measure(width, height)
            layoutDecorated(view, paddingLeft, paddingTop, paddingLeft + view.measuredWidth, paddingTop + view.measuredHeight)
        }
        // Sets every child's pivot, translation, rotation and scale, so a reused view does not
        // keep the transform from its last place.
        place()
    }

    /**
     * Runs after each layout pass; the flag makes the appear callback fire once per leave, with
     * the new top view already attached.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        if (appearPending) {
            appearPending = false
            listener.onCardAppeared(topView, topPosition)
        }
    }

    /**
     * On a full change the top stays unless the list emptied or shrank below it; topPosition equal
     * to count is kept, the state after the last card has left.
     */
    internal fun onItemsChanged(count: Int) {
        if (count == 0 || topPosition > count) topPosition = 0
    }

    /**
     * Removals before the top shift it back, but not below start. E.g. top 5 with 2 removed from 1
     * gives max(1, 3) = 3; top 5 with 4 removed from 3, the top among them, gives max(3, 1) = 3,
     * the first item after the removed range.
     */
    internal fun onItemsRemoved(start: Int, count: Int) {
        if (start < topPosition) topPosition = max(start, topPosition - count)
    }

    /**
     * Inserts before the top shift it forward, so the same item stays on top; an insert at the top
     * position itself puts the new item on top.
     */
    internal fun onItemsInserted(start: Int, count: Int) {
        if (start < topPosition) topPosition += count
    }

    /**
     * The larger of the horizontal and vertical drag fractions, capped at 1; e.g. dx 250 and dy
     * -600 on a 1000 by 1200 view gives max(0.25, 0.5) = 0.5. Before the view has a size it is 0.
     */
    private fun ratio() = if (width == 0 || height == 0) 0f else min(1f, max(abs(dx) / width, abs(dy) / height))

    /**
     * Compares raw pixel offsets, not fractions, and prefers horizontal on a tie; e.g. dx 100 and
     * dy -100 give Right.
     */
    private fun direction(): Direction? = when {
        dx == 0f && dy == 0f -> null
        abs(dx) >= abs(dy) -> if (dx < 0) Direction.Left else Direction.Right
        else -> if (dy < 0) Direction.Top else Direction.Bottom
    }

    /**
     * Called after every change of dx or dy, from scrolling and from each animation frame, so the
     * listener also hears each frame of a return or a leave.
     */
    private fun moved() {
        place()
        listener.onCardDragging(direction(), overlayInterpolator.getInterpolation(ratio()))
    }

    // The cards under the top one move up a step as it goes.
    private fun place() {
        val ratio = ratio()
        // Which way the lower cards are pushed: up for Top, down for Bottom, not at all for None.
        val sign = when (stackFrom) { StackFrom.Top -> -1f; StackFrom.Bottom -> 1f; StackFrom.None -> 0f }
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            // 0 for the top card, 1 for the one beneath it, and so on.
            val index = getPosition(view) - topPosition
            // While the top card is dragged, each lower card moves towards the next place up, and
            // the top card's step stays 0, so it keeps full size; e.g. at ratio 0.5 the second
            // card has step 0.5 and, with the default interval, scale 0.975.
            val step = max(0f, index - ratio)
            val scale = 1f - step * (1f - scaleInterval)
            view.pivotX = view.width / 2f
            // The top card pivots at its bottom edge, so it swings as it rotates; lower cards
            // scale about their bottom edge for Bottom, their top edge for Top and their centre
            // for None.
            view.pivotY = if (index == 0 || stackFrom == StackFrom.Bottom) view.height.toFloat() else if (stackFrom == StackFrom.Top) 0f else view.height / 2f
            view.translationX = if (index == 0) dx else 0f
            view.translationY = if (index == 0) dy else sign * step * translationInterval * density
            // Rotation follows only the horizontal drag, capped at one full width; e.g. dx 500 on
            // a 1000 px width gives 10 degrees with maxDegree 20. max(width, 1) keeps the division
            // off zero before layout.
            view.rotation = if (index == 0) maxDegree * (dx / max(width, 1)).coerceIn(-1f, 1f) else 0f
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    private fun leave(direction: Direction) {
        // Sends the card two widths or heights out along the chosen axis, enough to clear the
        // view, while the other axis keeps its current offset.
        val toX = when (direction) { Direction.Left -> -2f * width; Direction.Right -> 2f * width; else -> dx }
        val toY = when (direction) { Direction.Top -> -2f * height; Direction.Bottom -> 2f * height; else -> dy }
        animateTo(toX, toY) {
            val view = topView
            // Reads the old top view and position before topPosition moves on, so
            // onCardDisappeared gets the card that left.
            val position = topPosition++
            dx = 0f
            // Offsets go back to 0 before the relayout, so the next top card is placed unmoved.
            dy = 0f
            appearPending = true
            listener.onCardSwiped(direction)
            listener.onCardDisappeared(view, position)
            // The relayout lays out the new stack; onLayoutCompleted then reports the new top
            // card.
            requestLayout()
        }
    }

    /**
     * Moves dx and dy in a straight line from where they are to the target over 200 ms; end runs
     * when the animation finishes, after animator is cleared so scrolling is allowed again.
     */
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
