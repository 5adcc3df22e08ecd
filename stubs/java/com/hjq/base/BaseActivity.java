// Stand-in for the template's com.hjq.base library (not served by any registry): the activity base class.
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<OnActivityCallback> mCallbacks = new SparseArray<>();
    private int mNextRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Sets the layout as content; subclasses add what must follow it, before initView(). */
    protected void initLayout() {
        setContentView(getLayoutId());
    }

    public Context getContext() {
        return this;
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
        startActivity(new Intent(this, cls));
    }

    /** Runs the task on the main thread after the delay. */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    /** Starts the activity; its result goes to the callback. */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        int requestCode = mNextRequestCode++;
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityCallback callback = mCallbacks.get(requestCode);
        if (callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        mCallbacks.remove(requestCode);
        callback.onActivityResult(resultCode, data);
    }

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
