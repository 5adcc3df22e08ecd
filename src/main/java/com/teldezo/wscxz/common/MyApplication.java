package com.teldezo.wscxz.common;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.teldezo.wscxz.helper.ActivityStackManager;

import io.realm.Realm;

/**
 * The app's Application (named in the manifest): sets up toasts, the local store and the
 * activity stack.
 */
public final class MyApplication extends Application {

    private static MyApplication sInstance;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other set-up calls, so code run by them can already use getInstance().
        sInstance = this;
        ToastUtils.init(this);
        // Must come before any Realm.getDefaultInstance() in the screens.
        Realm.init(this);
        ActivityStackManager.getInstance().init(this);
    }
}
