/*
 * Binds one ranked user per row and offers static handlers that open screens from a row's data.
 * Each bind fills the rank number and nickname, formats the score, and loads the avatar. It then
 * attaches click listeners to the avatar and the name; each listener carries this adapter and the
 * row's RankData, the same pair the handlers take.
 */
package com.cb.homeui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import callbacks.DialogClickListener
import callbacks.InputClickListener
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.cb.homeui.RankActivity
import com.cb.homeui.anchor.AnchorProfileActivity
import com.net.httpworker.entity.RankData
import image.ImageLoader

/** Ranked users: place, avatar, name and score; the avatar and the name open the profile. */
class RankHeaderAdapter(context: Context?) : BaseRVAdapter<RankData>(context) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_rank

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val rank = mList[position]
        holder.getView<TextView>(R.id.tv_rank).text = rank.rank.toString()
        holder.getView<TextView>(R.id.tv_name).text = rank.nickname
        // The score is the argument of the rank_score format string.
        holder.getView<TextView>(R.id.tv_score).text = mContext.getString(R.string.rank_score, rank.score)
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoader.display(mContext, rank.avatar, avatar, R.drawable.img_round_default_avatar)
        avatar.setOnClickListener(InputClickListener(1, this, rank))
        holder.getView<View>(R.id.tv_name).setOnClickListener(DialogClickListener(2, this, rank))
    }

    companion object {
        /** A ranked user (row, name or avatar): opens that user's profile. */
        @JvmStatic
        fun onRankItemClick(adapter: RankHeaderAdapter, rank: RankData, view: View) {
            // The ranked user's id serves as the anchor id of the profile screen.
            AnchorProfileActivity.start(view.context, rank.id)
        }

        /**
         * Same effect as onRankItemClick; the three handlers differ only in name.
         */
        @JvmStatic
        fun onRankClick(adapter: RankHeaderAdapter, rank: RankData, view: View) = onRankItemClick(adapter, rank, view)

        @JvmStatic
        fun onRankUserClick(adapter: RankHeaderAdapter, rank: RankData, view: View) = onRankItemClick(adapter, rank, view)

        /** The rank's detail: opens the whole rank list. */
        @JvmStatic
        fun onRankDetailClick(adapter: RankHeaderAdapter, rank: RankData, view: View) {
            // Ignores the row's data and opens RankActivity from the clicked view's context.
            view.context.startActivity(Intent(view.context, RankActivity::class.java))
        }
    }
}
