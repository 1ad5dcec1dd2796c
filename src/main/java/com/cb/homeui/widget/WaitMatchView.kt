/*
 * A text view that shows how many avatars the waiting response carries and pulses its alpha while
 * running. loadData updates the text each time but starts the pulse only once; stop ends it.
 */
package com.cb.homeui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cb.homeui.R
import com.net.httpworker.entity.anchor.WaitMatchGirlResponse

/** "Girls are waiting to match", with their count, pulsing while shown. */
class WaitMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var pulse: ObjectAnimator? = null

    fun loadData(data: WaitMatchGirlResponse) {
        // Null avatars count as 0.
        text = context.getString(R.string.wait_match_girls, data.avatars.orEmpty().size)
        if (pulse == null) pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stop() {
        pulse?.cancel()
        // Clearing lets the next loadData start a fresh pulse. Alpha is reset because cancel
        // leaves the fade midway.
        pulse = null
        alpha = 1f
    }
}
