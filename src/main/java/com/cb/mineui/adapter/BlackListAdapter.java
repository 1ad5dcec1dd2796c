/*
 * Fills one recycler row per blocked anchor with its avatar, nickname, an optional country flag,
 * the country name and a remove button. Binding reads from the base adapter's mList and mContext.
 * Pressing remove first drops the row through the base adapter's remove, then passes the entry's
 * id as a string to the presenter when one was supplied.
 */
package com.cb.mineui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.base.adapter.SuperViewHolder;
import com.cb.mine.ugc.BlackListPresenter;
import com.cb.mineui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.httpworker.entity.anchor.AnchorBean;

import image.ImageLoader;

public class BlackListAdapter extends BaseRVAdapter<AnchorBean> {

    /**
     * May be null; in that case pressing remove only changes the local list.
     */
    private BlackListPresenter presenter;

    public BlackListAdapter(Context mContext, BlackListPresenter presenter) {
        super(mContext);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_blacklist;
    }

    @Override
    public void onBindItemView(SuperViewHolder holder, int position) {
        RoundedImageView head = (RoundedImageView) holder.getView(R.id.iv_avatar);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        RoundedImageView flag = (RoundedImageView) holder.getView(R.id.country_img);
        TextView country = (TextView) holder.getView(R.id.tv_country_name);

        AppCompatTextView removeBtn = (AppCompatTextView) holder.getView(R.id.remove_btn);

        AnchorBean room = mList.get(position);

        ImageLoader.display(mContext, room.getAvatar(), head, R.drawable.shape_placeholder);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the flag; the other
        // branch must set VISIBLE again because rows are reused.
        if (TextUtils.isEmpty(room.getCountry_icon()))
            flag.setVisibility(View.GONE);
        else {
            flag.setVisibility(View.VISIBLE);
            ImageLoader.display(mContext, room.getCountry_icon(), flag,
                    R.drawable.shape_placeholder);
        }

        // A null location shows an empty name instead of leaving a reused row's previous text in
        // place.
        country.setText(room.getLocation() == null ? "" : room.getLocation().getCountry_name());

        name.setText(room.getNickname());

        // The id is turned into text by concatenation, so an id of 42 reaches the presenter as
        // "42".
        removeBtn.setOnClickListener(v -> {
            remove(position);
            if (presenter != null) {
                presenter.removeBlackList("" + room.getId());
            }
        });
    }

    @Override
    public void onItemViewClick(int position, AnchorBean item) {

    }
}
