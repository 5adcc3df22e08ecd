package com.teldezo.wscxz.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A list adapter over a List of T; its rows are ViewHolders bound with ButterKnife.
 */
public abstract class MyAdapter<T> extends BaseAdapter<MyAdapter<?>.ViewHolder> {

    private List<T> mData;

    public MyAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // setData has not run yet, so the list is empty.
        return mData == null ? 0 : mData.size();
    }

    /** Replaces the list and redraws. */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Throws if called before setData.
        return mData.get(position);
    }

    /** Replaces one row's item and redraws that row. */
    public void setItem(int position, T item) {
        // The list must be mutable; a read-only list throws here.
        mData.set(position, item);
        notifyItemChanged(position);
    }

    public abstract class ViewHolder extends BaseAdapter<MyAdapter<?>.ViewHolder>.ViewHolder {

        public ViewHolder(int layoutId) {
            super(layoutId);
            // Binds after super(layoutId) has created itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
