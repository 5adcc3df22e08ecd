// Stand-in for the template's com.hjq.base library (not served by any registry): the RecyclerView adapter base class.
package com.hjq.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    private final SparseArray<OnChildClickListener> mChildClickListeners = new SparseArray<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.onBindView(position);
    }

    /** Set before the rows are created (before setAdapter). */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Clicks on the view with this id in a row; set before the rows are created. */
    public void setOnChildClickListener(int viewId, OnChildClickListener listener) {
        mChildClickListeners.put(viewId, listener);
    }

    /** A row: inflates its layout into the RecyclerView and wires the registered clicks. */
    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(int layoutId) {
            super(LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false));
            if (mItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            for (int i = 0; i < mChildClickListeners.size(); i++) {
                View child = itemView.findViewById(mChildClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(this);
                }
            }
        }

        public abstract void onBindView(int position);

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (v == itemView) {
                mItemClickListener.onItemClick(mRecyclerView, v, position);
            } else {
                mChildClickListeners.get(v.getId()).onChildClick(mRecyclerView, v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
