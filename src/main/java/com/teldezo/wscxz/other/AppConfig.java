/*
 * Debug flag and version name come from the generated BuildConfig; the app name is looked up at
 * run time through ConfigUtils.
 */
package com.teldezo.wscxz.other;

import android.content.Context;

import com.teldezo.wscxz.BuildConfig;

/**
 * Build-time facts of the app.
 */
public final class AppConfig {

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getAppName(Context context) {
        return ConfigUtils.getAppName(context);
    }
}
