/*
 * Shows a swipeable list of images, one zoomable PhotoView per entry of mData. Each page loads the
 * string at its position through GlideApp. The adapter is the click listener of every page, and a
 * tap finishes the hosting Activity.
 */
package com.teldezo.wscxz.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.http.glide.GlideApp;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * desc   : 图片查看适配器
 */
public final class ImagePagerAdapter extends PagerAdapter
        implements View.OnClickListener {

    private final Activity mActivity;
    /**
     * getCount returns this list's size, and each page loads the string at its own index.
     */
    private final List<String> mData;

    public ImagePagerAdapter(Activity activity, List<String> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Built with the Activity as context; the listener is set so a tap anywhere on the image
        // reaches onClick.
        PhotoView photoView = new PhotoView(mActivity);
        photoView.setOnClickListener(this);
        GlideApp.with(container.getContext()).load(mData.get(position)).into(photoView);

        container.addView(photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // 单击图片退出页面
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
