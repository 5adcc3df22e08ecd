package com.bytedance.sdk.core.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.SdkConfig;
import com.bytedance.sdk.advert.AdvertActivity;

/** Picks the start path for the channel AdvertActivity found in the config. */
public final class AdLauncher {
    private AdLauncher() {
    }

    // "buisness" 渠道: 直接进入应用
    public static void startBusiness(Activity activity) {
        AdvertActivity.openSplash(activity);
    }

    // 其他渠道: 先展示开屏广告
    public static void startDefault(Activity activity) {
        SdkConfig config = SdkConfig.getInstance(activity);
        // loadSplash schedules nothing without a StartUp id, so go on from here.
        if (TextUtils.isEmpty(config.getAdId(activity, "StartUp"))) {
            AdvertActivity.openSplash(activity);
            return;
        }
        ((AdvertActivity) activity).loadSplash(config.getInt("time"), config.getInt("tableScreenPercent"),
                config.getInt("totleNum"), config.getInt("tolerance"), config.getInt("loopTime"));
    }
}
