/*
 * Backs a ViewPager of guide pages, each an image view built in code from the DRAWABLES array. The
 * pager asks getCount for the number of pages and calls instantiateItem to create and attach each
 * page. It matches pages to views by identity in isViewFromObject and detaches them in
 * destroyItem.
 */
package com.teldezo.wscxz.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.teldezo.wscxz.R;

public final class GuidePagerAdapter extends PagerAdapter {

    /**
     * Page order follows this array, and since getCount returns its length, adding an entry adds a
     * page.
     */
    private static final int[] DRAWABLES = {
            R.drawable.bg_guide_1,
            R.drawable.bg_guide_2,
            R.drawable.bg_guide_3,
    };

    @Override
    public int getCount() {
        return DRAWABLES.length;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        // Leaves 50dp of empty space below each image; applyDimension converts it to pixels, for
        // example 150px at density 3.0.
        imageView.setPaddingRelative(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, container.getContext().getResources().getDisplayMetrics()));
        imageView.setImageResource(DRAWABLES[position]);
        container.addView(imageView);
        // The view itself is the page key handed to the pager, which is why isViewFromObject
        // compares view == object.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
