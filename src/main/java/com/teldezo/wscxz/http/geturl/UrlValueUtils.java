/*
 * Reads and writes the chosen API address in a private SharedPreferences file, going through
 * MyApplication's instance on each call. apply() writes in the background, but a read right after
 * a set already sees the new value.
 */
package com.teldezo.wscxz.http.geturl;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldezo.wscxz.common.MyApplication;

/**
 * The API address in use, kept in SharedPreferences; "" until one is set.
 */
public final class UrlValueUtils {

    private static final String KEY_API_URL = "api_url";

    public static String getApiUrl() {
        return prefs().getString(KEY_API_URL, "");
    }

    public static void setApiUrl(String url) {
        prefs().edit().putString(KEY_API_URL, url).apply();
    }

    private static SharedPreferences prefs() {
        // The file and the key both use the name "api_url", and MyApplication's instance must
        // exist before any call.
        return MyApplication.getInstance().getSharedPreferences("api_url", Context.MODE_PRIVATE);
    }
}
