/*
 * Drives the start-up splash ad for AdvertActivity. A loaded ad replaces contentLayout with its
 * view and registers this object for its end events. Error, timeout, skip and time-over all lead
 * to goOn, which runs once: it loads the banner, opens the app through openSplash, and starts the
 * interstitial chain with the timing values held here.
 */
package com.bytedance.sdk.advert;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Shows the loaded splash ad in the owner's content; when it ends (skipped, time over) or never
 * comes (error, timeout) goes on to the app and starts the banner and the interstitials.
 */
class SplashAdListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    final AdvertActivity owner;
    final int time;
    final int tableScreenPercent;
    final int totleNum;
    final int tolerance;
    final int loopTime;

    SplashAdListener(AdvertActivity owner, int time, int tableScreenPercent, int totleNum, int tolerance,
            int loopTime) {
        this.owner = owner;
        this.time = time;
        this.tableScreenPercent = tableScreenPercent;
        this.totleNum = totleNum;
        this.tolerance = tolerance;
        this.loopTime = loopTime;
    }

    @Override
    public void onError(int code, String message) {
        Log.i("wegame-sdk===", "开屏广告请求错误:" + code + "\n" + message);
        goOn();
    }

    @Override
    public void onTimeout() {
        Log.i("wegame-sdk===", "开屏广告加载超时");
        goOn();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // The ad is kept on the owner together with adShown, so AdvertActivity can tell that a
        // splash ad is on screen.
        owner.splashAd = ad;
        owner.contentLayout.removeAllViews();
        owner.contentLayout.addView(ad.getSplashView());
        owner.adShown = true;
        // Registered after the view is added, so that skip and time-over of this ad reach goOn.
        ad.setSplashInteractionListener(this);
    }

    @Override
    public void onAdSkip() {
        goOn();
    }

    @Override
    public void onAdTimeOver() {
        goOn();
    }

    // 进入应用, 只走一次
    private void goOn() {
        // More than one callback can arrive, for example a timeout and then an error, and the
        // navigated flag lets only the first open the app and start the ads.
        if (owner.navigated) {
            return;
        }
        owner.navigated = true;
        owner.loadBanner();
        AdvertActivity.openSplash(owner);
        // The first interstitial comes after `time`, with tableScreenPercent as its chance and the
        // full totleNum as the count.
        owner.scheduleNext(time, tableScreenPercent, totleNum, tolerance, loopTime);
    }
}
