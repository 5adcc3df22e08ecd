package com.teldezo.wscxz.other;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Device and install facts sent with requests.
 */
public final class SystemUtil {

    /** Manifest meta-data key of the app's channel. */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * A device id: the Android id, or the placeholder MAC when there is none (never null).
     */
    public static String getMacAddress(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers get either an Android id or the fixed fallback, and nothing here marks which one
        // it is.
        return id == null || id.isEmpty() ? "02:00:00:00:00:00" : id;
    }

    /**
     * The channel named in the manifest's application meta-data, or null when it is missing.
     */
    public static String getAppMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all. getString gives null for
            // a missing or non-string value.
            return info.metaData == null ? null : info.metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getOSVersion() {
        // This is the release name, not the API level.
        return Build.VERSION.RELEASE;
    }
}
