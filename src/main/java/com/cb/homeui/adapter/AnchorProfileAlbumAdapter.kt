/*
 * Shows a row of photo URLs and reports which one was tapped. Binding loads each URL into the
 * row's image view and attaches a click listener built from the adapter and the row position. The
 * static onAlbumItemClick, given an adapter and a position, hands that position's URL to
 * onPhotoSelected.
 */
package com.cb.homeui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.click.TabClickListener
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import image.ImageLoader

/** An anchor's album photos; a tapped photo goes to [onPhotoSelected]. */
class AnchorProfileAlbumAdapter(context: Context?) : BaseRVAdapter<String>(context) {

    /**
     * Receives the tapped URL; while it is null, clicks do nothing.
     */
    var onPhotoSelected: ((String) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_album

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val photo = holder.getView<ImageView>(R.id.iv_album)
        ImageLoader.display(mContext, mList[position], photo, R.drawable.img_rect_default_avatar)
        photo.setOnClickListener(TabClickListener(this, position, 1))
    }

    companion object {
        @JvmStatic
        fun onAlbumItemClick(adapter: AnchorProfileAlbumAdapter, position: Int, view: View) {
            adapter.onPhotoSelected?.invoke(adapter.mList[position])
        }
    }
}
