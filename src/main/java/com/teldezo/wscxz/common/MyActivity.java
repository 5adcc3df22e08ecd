package com.teldezo.wscxz.common;

import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.listener.OnHttpListener;
import com.teldezo.wscxz.action.SwipeAction;
import com.teldezo.wscxz.action.ToastAction;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: binds the layout's views, listens to its title bar, applies the
 * status bar settings, and shows request failures as a toast.
 */
public abstract class MyActivity extends BaseActivity
        implements ToastAction, SwipeAction, OnTitleBarListener, OnHttpListener<Object> {

    @Override
    protected void initLayout() {
        super.initLayout();
        // Runs after super.initLayout(); binding and the title bar search need the layout's views
        // in place.
        ButterKnife.bind(this);
        // Depth-first in child order, so the first title bar in layout order is chosen.
        TitleBar titleBar = findTitleBar(findViewById(android.R.id.content));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            // Screens change the settings by overriding createStatusBarConfig, not by calling
            // init() again.
            createStatusBarConfig().init();
        }
    }

    /**
     * Whether this screen gets the immersive status bar.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * The status bar settings; screens extend them.
     */
    public ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this);
    }

    /**
     * The first TitleBar in the view tree, or null.
     */
    static TitleBar findTitleBar(View view) {
        // Also matches when the root itself is the TitleBar.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    public void onLeftClick(View view) {
        // The left title button acts as back.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
