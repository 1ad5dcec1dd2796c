/*
 * A base RecyclerView adapter. Subclasses give a layout for each view type and bind each row,
 * while this class inflates rows, counts mList and routes clicks. Each bind installs a listener
 * that reads the holder's position at click time, so a row that has moved since binding still
 * reports its current item. A click calls onItemViewClick first, then the listener if one is set.
 */
package com.cb.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List adapter over mList. */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRVAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBindItemView(SuperViewHolder holder, int position);

    public void onItemViewClick(int position, T item) {
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        return new SuperViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemView(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            // A click during removal or before layout finds no position and is ignored.
            if (current == RecyclerView.NO_POSITION) return;
            T item = mList.get(current);
            onItemViewClick(current, item);
            if (onItemClickListener != null) onItemClickListener.onItemClick(current, item);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // position must lie within mList, or remove throws IndexOutOfBoundsException; after the
        // removal every row is rebound.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
