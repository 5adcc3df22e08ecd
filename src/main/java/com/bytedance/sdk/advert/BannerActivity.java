/*
 * Shows a banner ad for the id passed in the "bannerId" intent extra. onCreate builds a root
 * layout with an inner bannerContainer, then loadBanner requests ads with BannerAdListener as the
 * callback. That listener calls bindExpressAd, which attaches the interaction and dislike
 * callbacks to the chosen ad.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerActivity extends Activity {
    private FrameLayout rootLayout;
    private TTAdNative adNative;

    TTNativeExpressAd expressAd;

    FrameLayout bannerContainer;

    boolean bannerClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        // The root fills the width but only wraps its content's height.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootLayout);

        bannerContainer = new FrameLayout(this);
        bannerContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        rootLayout.addView(bannerContainer);

        String bannerId = this.getIntent().getStringExtra("bannerId");
        // With no id, the activity stays up with an empty container and no request is made.
        if (!TextUtils.isEmpty(bannerId)) {
            this.loadBanner(bannerId);
        }
    }

    /**
     * Same rounding as in AdvertActivity: divide by density, add 0.5, then truncate.
     */
    private int pxToDp(float pxValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void loadBanner(String bannerId) {
        // 首先清空之前的广告容器
        this.bannerContainer.removeAllViews();

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(this);

        adNative = ttAdManager.createAdNative(this);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidth = dm.widthPixels;

        // Asks for up to three ads, each the full screen width in dp and 150 high; the listener
        // keeps only the first.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(bannerId).setSupportDeepLink(true).setAdCount(3)
                .setExpressViewAcceptedSize(pxToDp(mWidth), 150).setImageAcceptedSize(640, 320).build();

        adNative.loadBannerExpressAd(adSlot, new BannerAdListener(this));
    }

    void bindExpressAd(TTNativeExpressAd expressAd) {
        // BannerAdListener calls this before render(), so both callbacks are in place when
        // rendering starts; both receive this activity.
        expressAd.setExpressInteractionListener(new ExpressInteractionListener(this));

        bindDislike(expressAd);
    }

    private void bindDislike(TTNativeExpressAd expressAd) {
        expressAd.setDislikeCallback(this, new DislikeCallback(this));
    }
}
