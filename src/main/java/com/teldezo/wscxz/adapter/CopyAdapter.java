/*
 * Supplies a fixed set of item_copy rows that carry no bound data.
 */
package com.teldezo.wscxz.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyAdapter;

public final class CopyAdapter extends MyAdapter<String> {

    public CopyAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Returns ten whatever data MyAdapter holds, so the list always shows ten rows.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    final class ViewHolder extends MyAdapter.ViewHolder {

        ViewHolder() {
            super(R.layout.item_copy);
        }

        /**
         * Nothing is bound, so every row shows the static item_copy layout as inflated.
         */
        @Override
        public void onBindView(int position) {

        }
    }
}
