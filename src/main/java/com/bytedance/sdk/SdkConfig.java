package com.bytedance.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The shell's config: shipped as assets/sdk_config.json, kept in SharedPreferences once updated,
 * plus the privacy agreement state.
 */
public final class SdkConfig {
    private static final String ASSET = "sdk_config.json";

    private final Context context;
    private final SharedPreferences prefs;

    private SdkConfig(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE);
    }

    // A light wrapper: the framework already caches the SharedPreferences behind it.
    public static SdkConfig getInstance(Context context) {
        // The application context keeps no activity alive through this wrapper.
        return new SdkConfig(context.getApplicationContext());
    }

    // 读取随应用发布的配置
    public JSONObject getConfig() {
        // Any read or parse failure ends in IllegalStateException, so a missing or malformed asset
        // fails loudly.
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read() returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
    }

    // 保存配置
    public void updateConfig(JSONObject config) {
        // apply() updates the in-memory prefs at once, so the next stored() sees the new config
        // before the disk write ends.
        prefs.edit().putString("config", config.toString()).apply();
    }

    // The stored config, or the shipped one before the first update.
    private JSONObject stored() {
        // Parsed again on every getter call; no copy is cached.
        String text = prefs.getString("config", null);
        if (text == null) {
            return getConfig();
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalStateException("stored config is not JSON", e);
        }
    }

    public String getChannel() {
        // null, not "", when the config has no channel.
        return stored().optString("channel", null);
    }

    // 广告位id: type is "StartUp", "Banner" or "TableScreen"; "" when none
    public String getAdId(Context context, String type) {
        JSONObject ids = stored().optJSONObject("adIds");
        return ids == null ? "" : ids.optString(type, "");
    }

    // Timing values: time, tableScreenPercent, totleNum, tolerance, loopTime (0 when missing).
    public int getInt(String name) {
        return stored().optInt(name, 0);
    }

    public boolean isPrivacyRequired() {
        return stored().optBoolean("privacyRequired", false);
    }

    /**
     * Kept outside "config", so updateConfig never resets the agreement.
     */
    public boolean isPrivacyAgreed() {
        return prefs.getBoolean("privacyAgreed", false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        prefs.edit().putBoolean("privacyAgreed", agreed).apply();
    }

    public void markPrivacyShown() {
        prefs.edit().putBoolean("privacyShown", true).apply();
    }
}
