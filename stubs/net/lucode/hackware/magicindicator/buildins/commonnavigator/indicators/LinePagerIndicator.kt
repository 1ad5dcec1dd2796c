// Stand-in for MagicIndicator's LinePagerIndicator (not served): a rounded line at the bottom, under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context?) : View(context), IPagerIndicator {
    /** MODE_MATCH_EDGE (0) spans the title; MODE_EXACTLY (2) is lineWidth wide, centred under it. */
    var mode = 0
    var lineWidth = 0f
    var lineHeight = 0f
    var roundRadius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    fun setColors(vararg colors: Int) {
        paint.color = colors.firstOrNull() ?: 0
        invalidate()
    }

    override fun onPageSelected(left: Int, right: Int) {
        val width = if (mode == 2) lineWidth else (right - left).toFloat()
        val start = (left + right) / 2f - width / 2f
        line.set(start, height - lineHeight, start + width, height.toFloat())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }
}
