// Stand-in for the template's com.hjq.base library (not served by any registry): the fragment base class.
package com.hjq.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    private boolean mInitialized;

    public BaseFragment() {
        // initView() and initData() run once, the first time the fragment is resumed (in a
        // BaseFragmentAdapter only the page shown is resumed). ON_RESUME is dispatched after
        // onResume() has returned, so a subclass's onResume() sees the fragment not yet set up.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME && !mInitialized) {
                mInitialized = true;
                initView();
                initData();
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }

    public <V extends View> V findViewById(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    /** Routes the clicks of these views to onClick(View). */
    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /** Key events passed on by the activity; true when handled. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
