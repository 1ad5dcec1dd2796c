// Stand-in for MagicIndicator's MagicIndicator (not served): hosts a navigator view and forwards page changes to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var navigator: IPagerNavigator? = null

    fun setNavigator(navigator: IPagerNavigator) {
        this.navigator = navigator
        removeAllViews()
        if (navigator is View) addView(navigator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    /**
     * Ignored in this stub, unlike MagicIndicator, which forwards scroll offsets to its navigator.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    fun onPageScrollStateChanged(state: Int) {
    }
}
