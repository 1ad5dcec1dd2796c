package com.cb.homeui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.homeui.R
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.anchor.WaitMatchGirlResponse
import image.ImageLoader

/**
 * "Girls are waiting to match": the avatars of up to three waiting girls, pulsing while shown.
 */
class WaitMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val size = (28 * resources.displayMetrics.density).toInt()
    private var pulse: ObjectAnimator? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    fun loadData(data: WaitMatchGirlResponse) {
        removeAllViews()
        data.avatars.orEmpty().take(3).forEach { url ->
            val avatar = RoundedImageView(context)
            avatar.isOval = true
            avatar.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            addView(avatar, LayoutParams(size, size))
            ImageLoader.display(context, url, avatar, R.drawable.img_round_default_avatar)
        }
        addView(TextView(context).apply {
            setText(R.string.wait_match_girls)
            setTextColor(context.getColor(R.color.app_main_color))
            textSize = 11f
        })
        pulse?.cancel()
        pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stop() {
        pulse?.cancel()
        pulse = null
        alpha = 1f
    }
}
