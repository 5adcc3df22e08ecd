package com.teldezo.wscxz.other;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between a RecyclerView's items: each item gets half of the gap on every side, so two
 * neighbours are `horizontal` apart side by side and `vertical` apart one above the other.
 */
public final class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The halves use integer division, so an odd gap loses a pixel: 15 gives 7 per side, and
        // neighbours end up 14 apart. The outer edges of the list also get the half gap.
        outRect.set(mHorizontal / 2, mVertical / 2, mHorizontal / 2, mVertical / 2);
    }
}
