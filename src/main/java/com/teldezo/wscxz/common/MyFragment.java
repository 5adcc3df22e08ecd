package com.teldezo.wscxz.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragment;
import com.teldezo.wscxz.action.ToastAction;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: binds the views as soon as they exist, listens to the layout's
 * title bar and, when asked, gives that title bar an immersive status bar.
 */
public abstract class MyFragment<A extends MyActivity> extends BaseFragment<A>
        implements ToastAction, OnTitleBarListener {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragments bind against their own view, not the activity's.
        ButterKnife.bind(this, view);
        TitleBar titleBar = MyActivity.findTitleBar(view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            ImmersionBar bar = ImmersionBar.with(this);
            if (titleBar != null) {
                // Passing the title bar lets ImmersionBar fit it below the status bar.
                bar.titleBar(titleBar);
            }
            bar.init();
        }
    }

    /**
     * Whether this fragment gets its own immersive status bar; off unless a fragment turns it on.
     */
    public boolean isStatusBarEnabled() {
        // Off by default, since the host MyActivity already sets up the status bar.
        return false;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }
}
