package com.cb.homeui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.ViewClickRouter
import app.ui.setStatusIcon
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.cb.homeui.anchor.AnchorProfileActivity
import com.net.httpworker.response.CardAnchor
import image.ImageLoader

/** Anchor cards: photo, name, country and online state; the photo opens the anchor's profile. */
class CardAnchorAdapter(context: Context?) : BaseRVAdapter<CardAnchor>(context) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_feed_data_review

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val anchor = mList[position]
        val photo = holder.getView<ImageView>(R.id.rivAnchorAvatar)
        ImageLoader.display(mContext, anchor.avatar, photo, R.drawable.img_rect_default_avatar)
        ImageLoader.display(mContext, anchor.avatar, holder.getView(R.id.iv_avatar), R.drawable.img_rect_default_avatar)
        holder.getView<TextView>(R.id.tv_name).text = anchor.nickname
        holder.getView<TextView>(R.id.tv_country).text = anchor.location?.country_name
        holder.getView<ImageView>(R.id.iv_online_status).setStatusIcon(anchor.online)
        photo.setOnClickListener(ViewClickRouter(anchor, 4))
    }

    companion object {
        @JvmStatic
        fun onClick(anchor: CardAnchor, view: View) {
            AnchorProfileActivity.start(view.context, anchor.id)
        }
    }
}
