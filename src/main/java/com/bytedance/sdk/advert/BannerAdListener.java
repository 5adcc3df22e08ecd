/*
 * Callback for BannerActivity's banner request; it writes its results into the owning activity's
 * fields and drives binding and rendering.
 */
package com.bytedance.sdk.advert;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerAdListener implements TTAdNative.NativeExpressAdListener {
    final BannerActivity owner;

    BannerAdListener(BannerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        Log.i("wegame-sdk===", "Banner广告请求错误:" + code + "\n" + message);
        // A failed request leaves the container empty.
        owner.bannerContainer.removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }

        // Only the first ad is kept, stored on the owner so later callbacks can reach it;
        // listeners are bound before render() is called.
        owner.expressAd = ads.get(0);
        owner.expressAd.setSlideIntervalTime(30 * 1000);
        owner.bindExpressAd(owner.expressAd);
        owner.expressAd.render();
    }
}
