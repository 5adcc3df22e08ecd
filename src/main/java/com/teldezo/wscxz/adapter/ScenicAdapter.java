/*
 * Fills rows of the item_scenic layout from a list of AMap PoiItem places, showing each place's
 * title and, when it has photos, its first photo loaded with Glide. The adapter keeps the context
 * for the Glide calls. onCreateViewHolder makes a holder that passes the layout id to the base
 * holder. onBindView reads the row's item through getItem and fills the bound views.
 */
package com.teldezo.wscxz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyAdapter;

public final class ScenicAdapter extends MyAdapter<PoiItem> {
    /**
     * Held so the inner holder can start Glide requests. Each request is tied to this context.
     */
    private Context context;

    public ScenicAdapter(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @NonNull
    @Override
    public ScenicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Inner, not static, so onBindView can reach the adapter's context and getItem.
     */
    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.imgIv)
        ImageView imgIv;
        @BindView(R.id.titleTv)
        TextView titleTv;

        ViewHolder() {
            super(R.layout.item_scenic);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindView(int position) {
            PoiItem item = getItem(position);
            titleTv.setText(item.getTitle());

            // Only the first photo is loaded. If the photo list is empty, the image view is
            // cleared, so a recycled row keeps no other place's photo.
            if (item.getPhotos().size() > 0) {
                Glide.with(context).load(item.getPhotos().get(0).getUrl()).into(imgIv);
            } else {
                Glide.with(context).clear(imgIv);
            }
        }
    }
}
