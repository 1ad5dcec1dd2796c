// Stand-in for MagicIndicator's SimplePagerTitleView (not served): a title shown in selectedColor while selected, else normalColor.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context?) : AppCompatTextView(context!!), IPagerTitleView {
    var selectedColor = 0
    var normalColor = 0

    init {
        // Unlike the library's title, text here is not forced onto one ellipsized line.
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }
}
