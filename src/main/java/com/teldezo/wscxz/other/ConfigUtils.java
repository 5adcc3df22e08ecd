/*
 * Static lookups on the given Context, each a single context or package-manager call with no
 * caching.
 */
package com.teldezo.wscxz.other;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed package's name, version and label, as the package manager reports them.
 */
public final class ConfigUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null when the package manager cannot find the
            // package.
            return "";
        }
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        // The label is a CharSequence; toString drops any styling.
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
