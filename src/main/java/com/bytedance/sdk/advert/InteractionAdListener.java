/*
 * One step of the interstitial chain: it receives a load result, may show the first ad, and always
 * asks AdvertActivity to schedule the next step with one fewer load remaining. The next delay and
 * chance are carried in its fields, so each step passes on the parameters of the next.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.SdkContext;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Random;

/**
 * Shows a loaded interstitial over the activity in front with a chance of currentPercent, then
 * schedules the next one (also after a failed load).
 */
class InteractionAdListener implements TTAdNative.NativeExpressAdListener {
    final AdvertActivity owner;
    final int nextDelayTime;
    final int totleNum;
    final int nextPercent;
    final int tolerance;
    final int loopTime;
    final int currentPercent;

    InteractionAdListener(AdvertActivity owner, int nextDelayTime, int totleNum, int nextPercent, int tolerance,
            int loopTime, int currentPercent) {
        this.owner = owner;
        this.nextDelayTime = nextDelayTime;
        this.totleNum = totleNum;
        this.nextPercent = nextPercent;
        this.tolerance = tolerance;
        this.loopTime = loopTime;
        this.currentPercent = currentPercent;
    }

    @Override
    public void onError(int code, String message) {
        Log.i("wegame-sdk===", "插屏广告请求错误:" + code + "\n" + message);
        scheduleNext();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && ads.size() > 0) {
            owner.expressAd = ads.get(0);
            // nextInt(100) gives 0 to 99, so a currentPercent of 30 shows about 30 of every 100
            // loads; 0 or less never shows and 100 always shows, and nothing shows unless a
            // resumed Activity is known.
            if (SdkContext.context instanceof Activity && new Random().nextInt(100) < currentPercent) {
                owner.expressAd.showInteractionExpressAd((Activity) SdkContext.context);
            }
        }
        // Reached after an empty or null list too, so the chain continues whether or not an ad
        // appeared.
        scheduleNext();
    }

    private void scheduleNext() {
        // Each step lowers the count; CountdownTask returns without loading once it reaches 0, so
        // totleNum 3 allows loads at counts 3, 2 and 1.
        owner.scheduleNext(nextDelayTime, nextPercent, totleNum - 1, tolerance, loopTime);
    }
}
