/*
 * Handles render results of a banner ad. A successful render replaces the contents of
 * BannerActivity's bannerContainer with the ad view, and a failed render is only logged.
 */
package com.bytedance.sdk.advert;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** Puts the rendered banner into BannerActivity's container. */
class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerActivity owner;

    ExpressInteractionListener(BannerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Clearing first makes a re-render replace the banner instead of stacking a second one.
        owner.bannerContainer.removeAllViews();
        owner.bannerContainer.addView(view);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        Log.i("wegame-sdk===", "Banner广告渲染失败:" + code + "\n" + message);
    }
}
