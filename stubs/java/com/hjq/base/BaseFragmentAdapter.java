// Stand-in for the template's com.hjq.base library (not served by any registry): the ViewPager adapter of fragments.
package com.hjq.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();
    private ViewPager mViewPager;
    private F mCurrentFragment;

    public BaseFragmentAdapter(FragmentActivity activity) {
        // Only the page shown is resumed, so each page learns it is shown through onResume.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
    }

    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        mViewPager = (ViewPager) container;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentFragment = (F) object;
    }

    public F getCurrentFragment() {
        return mCurrentFragment;
    }

    /** Shows the page of that fragment class. */
    public void setCurrentItem(Class<? extends Fragment> cls) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.get(i).getClass() == cls) {
                mViewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
