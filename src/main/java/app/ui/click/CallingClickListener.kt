/*
 * Routes one click handler to three behaviours picked by kind: 0 forwards to
 * RankHeaderAdapter.onRankDetailClick, 1 forwards to BannerRoundImageAdapter.onBannerClick, and
 * any other value sends a like to the current anchor from the call screen. target and arg are cast
 * for each kind, so a pair that does not match the kind throws ClassCastException on click.
 */
package app.ui.click

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import com.applovin.exoplayer2.ui.HideSendLikeRunnable
import com.cb.call.presenter.CallPresenter
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.mineui.adapter.BannerRoundImageAdapter
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.Banner
import com.net.httpworker.entity.RankData

class CallingClickListener(val kind: Int, val target: Any, val arg: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> RankHeaderAdapter.onRankDetailClick(target as RankHeaderAdapter, arg as RankData, view)
            1 -> BannerRoundImageAdapter.onBannerClick(target as Banner, arg as Context, view)
            else -> {
                val holder = target as CallActivity.CallingHolder
                val activity = arg as CallActivity
                // The like path plays the like animation, asks the presenter to like the anchor id
                // from CommonCallManager, and shows the send-like layout with its text.
                holder.binding?.likeImg?.playAnimation()
                (activity.getPresenter() as CallPresenter?)?.doAnchorLike(
                    CommonCallManager.instance.anchorId()
                )
                holder.binding?.sendLikeLayout?.visibility = View.VISIBLE
                holder.binding?.sendLikeLottieTv?.text = holder.activity.getString(R.string.send_you_like)
                (holder.likeAnimator.value as ObjectAnimator).apply {
                    duration = 300L
                    repeatCount = 0
                    interpolator = LinearInterpolator()
                    start()
                }
                // After 3500 ms the runnable built from holder and code 6 runs on the layout; each
                // click posts its own.
                holder.binding?.sendLikeLayout?.postDelayed(HideSendLikeRunnable(holder, 6), 3500L)
            }
        }
    }
}
