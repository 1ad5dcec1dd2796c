/*
 * Binds feed entries into review-style list rows: each row shows the entry's avatar in two image
 * views, its country icon and name, its nickname, an online-status dot and a video-call button.
 * Tapping the button records the entry as the payment source in the shared payEventValue, then
 * routes to the chat screen with the entry id as peerId.
 */
package com.cb.homeui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.library.common.ext.setOnDebounceClick
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.response.feed.Feed
import image.ImageLoader

class FeedReviewDataAdapter(
    context: Context?
) : BaseRVAdapter<Feed>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_feed_data_review
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        // mList is indexed directly, so position must lie within the adapter's list.
        val data = mList[position]
        // holder may be null; the views are then null and the safe-call writes below are skipped.
        val ivItemTopBg = holder?.getView<ImageView>(R.id.rivAnchorAvatar)
        val ivLevel = holder?.getView<ImageView>(R.id.iv_avatar)
        val ivOnline = holder?.getView<ImageView>(R.id.iv_online_status)
        val ivVideoCall = holder?.getView<ImageView>(R.id.iv_video_call)
        val tvName = holder?.getView<TextView>(R.id.tv_name)
        val tvCountry = holder?.getView<TextView>(R.id.tv_country)
        val ivCountryIcon = holder?.getView<ImageView>(R.id.iv_country)

        ImageLoader.display(mContext, data.avatar, ivItemTopBg, R.drawable.img_rect_default_avatar)
        ImageLoader.display(mContext, data.avatar, ivLevel, R.drawable.img_rect_default_avatar)
        ImageLoader.display(mContext, data.countryIcon, ivCountryIcon, R.drawable.shape_placeholder)
        tvName?.text = data.nickname
        tvCountry?.text = data.getLocation()?.country_name
        // The payment source is recorded before navigating, so it is in place when the chat screen
        // opens.
        ivVideoCall?.setOnDebounceClick(1000L) {
            setPaySource(data)
            ARouter.getInstance().build("/im/chat/activity")
                .withString("peerId", "${data.id}")
                .withBoolean("isCustomService", false)
                .navigation()
        }
        // For values other than 1, 2 and 3 no image is set, so a recycled row keeps the dot it
        // showed before.
        when (data.online) {
            1 -> { // offline
                ivOnline?.setImageResource(R.drawable.ic_point_offline_review)//游客能否还需要看到这状态？没有的话UI图看起来很别扭
            }

            2 -> { // busy
                ivOnline?.setImageResource(R.drawable.ic_point_busy_review)
            }

            3 -> { // online
                ivOnline?.setImageResource(R.drawable.ic_point_online_review)
            }
        }
    }

    /**
     * Clamps the level to 0..10 before building the drawable name: 15 gives ic_level_10, 4 gives
     * ic_level_4, and null or -2 give ic_level_0.
     */
    private fun getLevelImageRes(level: Int?): Int {
        var calLevel = 0
        level?.let {
            calLevel = when {
                it >= 10 -> 10
                it > 0 -> it
                else -> 0
            }
        }
        return try {
            mContext.resources.getIdentifier(
                "ic_level_$calLevel",
                "drawable",
                mContext.packageName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    private fun setPaySource(info: Feed) {
        // Reads the shared order value, fills source, anchor id and anchor type from the entry,
        // then stores it back; an entry with id 42 gives anchor_id "42".
        val order = payEventValue
        order.order_source = "anchor_list_call_a"
        order.anchor_id = "${info.id}"
        order.anchor_type = "${info.subItem}"
        payEventValue = order
    }
}
