package com.cb.mineui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.ui.click.CallingClickListener
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.Banner
import image.ImageLoader

/** Banner pictures; a tapped banner opens its link. */
class BannerRoundImageAdapter(context: Context?) : BaseRVAdapter<Banner>(context) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_album

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val banner = mList[position]
        val image = holder.getView<ImageView>(R.id.iv_album)
        ImageLoader.display(mContext, banner.image, image, R.drawable.shape_placeholder)
        image.setOnClickListener(CallingClickListener(1, banner, mContext))
    }

    companion object {
        @JvmStatic
        fun onBannerClick(banner: Banner, context: Context, view: View) {
            val url = banner.url ?: return
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
