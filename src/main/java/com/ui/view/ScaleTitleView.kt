/*
 * Swaps typeface and scale when the pager indicator selects or deselects the tab, after the base
 * class has handled its own change first.
 */
package com.ui.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A tab title shown full size in selectTypeface while selected, and smaller in normalTypeface otherwise. */
class ScaleTitleView(context: Context?) : SimplePagerTitleView(context) {
    /**
     * Set these before the tab is shown; a change takes effect only at the next select or
     * deselect.
     */
    var selectTypeface: Typeface = Typeface.DEFAULT_BOLD
    var normalTypeface: Typeface = Typeface.DEFAULT

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = selectTypeface
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = normalTypeface
        // A deselected title shrinks to 80% about the view's pivot, its centre unless changed;
        // e.g. a 100 px wide title draws 80 px wide.
        scaleX = MIN_SCALE
        scaleY = MIN_SCALE
    }

    private companion object {
        const val MIN_SCALE = 0.8f
    }
}
