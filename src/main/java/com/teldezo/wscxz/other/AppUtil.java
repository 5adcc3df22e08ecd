package com.teldezo.wscxz.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldezo.wscxz.common.MyApplication;
import com.teldezo.wscxz.http.response.InitDataResponse;
import com.teldezo.wscxz.model.FFUserMo;

import io.realm.Realm;

/**
 * The app's own user and the init data saved from the server.
 */
public final class AppUtil {

    private static final String KEY_INIT_DATA = "init_data";

    /**
     * The stored user whose master flag is set, or null when there is none.
     */
    public static FFUserMo getAppUser() {
        // The result is a live Realm object, usable only on the thread that called this. If
        // several users are marked master, this returns just the first.
        return Realm.getDefaultInstance().where(FFUserMo.class).equalTo("master", true).findFirst();
    }

    /**
     * The saved init data, or a new empty one when nothing is saved yet (never null).
     */
    public static InitDataResponse getInitDataResponse() {
        String json = prefs().getString(KEY_INIT_DATA, null);
        // Gson gives null for empty text, so saved text with no content also falls back to a new
        // object.
        InitDataResponse response = json == null ? null : GsonUtil.GsonToBean(json, InitDataResponse.class);
        return response == null ? new InitDataResponse() : response;
    }

    public static void saveLoadDataResponse(InitDataResponse response) {
        // apply() writes to disk in the background. A read right after this still sees the new
        // value, because the preferences are also held in memory.
        prefs().edit().putString(KEY_INIT_DATA, GsonUtil.GsonToString(response)).apply();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }
}
