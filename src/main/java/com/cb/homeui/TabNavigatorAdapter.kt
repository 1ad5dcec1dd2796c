/*
 * Supplies the tab strip for FeedParentFragment: one scaling title per entry in titles and a
 * rounded underline indicator. Clicking a title sets the fragment's ViewPager2 to that index, and
 * the pager's page callbacks then move the indicator.
 */
package com.cb.homeui

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.ui.view.ScaleTitleView
import app.display.DisplayUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabNavigatorAdapter(
    private val titles: Array<String?>,
    private val fragment: FeedParentFragment
) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // Selected titles use the main text color in bold, others the secondary color in normal
        // weight; a null context throws at the first color lookup.
        val titleView = ScaleTitleView(context)
        titleView.text = titles[index]
        titleView.selectedColor = ContextCompat.getColor(context!!, R.color.app_main_text_color)
        titleView.normalColor = ContextCompat.getColor(context, R.color.app_main_secondary_text_color)
        titleView.selectTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        titleView.normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        titleView.textSize = 20f
        titleView.setOnClickListener {
            // Reads viewBinding at click time, so the fragment's binding must already be set.
            fragment.viewBinding.viewPager.currentItem = index
        }
        return titleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setColors(ContextCompat.getColor(context!!, R.color.app_main_color))
        // Sizes are given in dp and converted to pixels, giving an 8 by 4 dp bar with 2 dp rounded
        // corners.
        linePagerIndicator.roundRadius = DisplayUtils.dpToPx(context, 2f).toFloat()
        linePagerIndicator.mode = 2
        linePagerIndicator.lineWidth = DisplayUtils.dpToPx(context, 8f).toFloat()
        linePagerIndicator.lineHeight = DisplayUtils.dpToPx(context, 4f).toFloat()
        return linePagerIndicator
    }
}
