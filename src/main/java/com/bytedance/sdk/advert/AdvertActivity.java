/*
 * Acts as the entry screen of the ad flow and holds the loaders for banner, splash and interaction
 * ads. onCreate first checks privacy consent; if consent is required and not given, it opens
 * PopActivity and finishes. Otherwise it refreshes config, starts AdService and hands control to
 * AdLauncher based on the channel. Each load method reads an ad id from SdkConfig, returns early
 * when that id is empty, and passes its timing and percentage arguments to a listener.
 * scheduleNext queues a CountdownTask after a delay.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.SdkConfig;
import com.bytedance.sdk.SdkContext;
import com.bytedance.sdk.core.ad.AdLauncher;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.teldezo.wscxz.activity.SplashActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertActivity extends Activity {
    /**
     * Loader from the most recent loadSplash or loadInteractionAd call; each of those calls
     * replaces it.
     */
    private TTAdNative adNative;
    // 开屏广告
    TTSplashAd splashAd;

    // 插屏广告
    TTNativeExpressAd expressAd;
    /**
     * White full-screen root view set in onCreate; fields without a modifier are package-private,
     * so other classes in this package can read and set them.
     */
    FrameLayout contentLayout;

    boolean adShown = false;

    boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide notify bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        contentLayout = new FrameLayout(this);
        contentLayout.setBackgroundColor(Color.WHITE);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(contentLayout);

        // The config refresh, AdService start and AdLauncher hand-off below run only when privacy
        // is not required or is already agreed; otherwise the activity finishes right after
        // opening the dialog.
        if (SdkConfig.getInstance(this).isPrivacyRequired() && !SdkConfig.getInstance(this).isPrivacyAgreed()) {
            SdkConfig.getInstance(this).markPrivacyShown();
            startActivity(new Intent(this, PopActivity.class));
            this.finish();
            return;
        }

        // 更新一次数据
        SdkConfig.getInstance(this).updateConfig(SdkConfig.getInstance(this).getConfig());
        // 开启service开始服务
        startService(new Intent(this, AdService.class));

        // Only the exact channel string "buisness" takes the business path; every other value goes
        // to the default launcher.
        if (SdkConfig.getInstance(this).getChannel().equals("buisness")) {
            AdLauncher.startBusiness(this);
        } else {
            AdLauncher.startDefault(this);
        }
    }

    // 调起开屏
    public static void openSplash(Activity activity) {
        // Being static, it finishes the activity passed in, not necessarily this one.
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
        // 关闭当前页
        activity.finish();
    }

    /**
     * Divides by screen density and adds 0.5 before the int cast so the result rounds to nearest,
     * e.g. 880 px at density 3.0 gives 293.33 + 0.5, truncated to 293 dp.
     */
    private int pxToDp(float pxValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    // 加载横幅广告
    final void loadBanner() {
        String bannerId = SdkConfig.getInstance(this).getAdId(this, "Banner");
        if (!TextUtils.isEmpty(bannerId)) {
            // BannerActivity reads the id back under the same "bannerId" key, so the two strings
            // must match.
            Intent intent = new Intent(this, BannerActivity.class);
            intent.putExtra("bannerId", bannerId);
            this.startActivity(intent);
        } else {
            Log.i("wegame-sdk===", "BannerId 为空");
        }
    }

    // 加载开屏广告
    public void loadSplash(int time, int tableScreenPercent, int totleNum, int tolerance, int loopTime) {
        // 加载开屏广告id
        String splashId = SdkConfig.getInstance(this).getAdId(this, "StartUp");
        // An empty or null id ends the call before any SDK work, so no listener is created.
        if (TextUtils.isEmpty(splashId)) {
            Log.i("wegame-sdk===", "开屏ID不存在");
            return;
        }

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(this);

        adNative = ttAdManager.createAdNative(this);
        // get window size
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidth = dm.widthPixels;
        int mHeight = dm.heightPixels;

        // Requests a splash image sized to the full screen in pixels.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(splashId).setImageAcceptedSize(mWidth, mHeight)
                .setSupportDeepLink(true).build();

        adNative.loadSplashAd(adSlot,
                new SplashAdListener(this, time, tableScreenPercent, totleNum, tolerance, loopTime), 60 * 1000);
    }

    final void scheduleNext(int time, int percent, int totleNum, int tolerance, int loopTime) {
        // 延时执行下一次任务
        Timer timer = new Timer();
        TimerTask task = new CountdownTask(this, percent, totleNum, tolerance, loopTime);
        // Timer.schedule takes milliseconds, so time is in seconds: time 5 runs the task after
        // 5000 ms. Each call makes its own Timer, whose thread runs the task, not the main thread.
        // time itself is not passed on to CountdownTask.
        timer.schedule(task, time * 1000);
    }

    // 加载插屏广告
    public void loadInteractionAd(int nextDelayTime, int currentPercent, int nextPercent, int totleNum, int tolerance,
            int loopTime) {
        // 加载插屏id
        String interactionId = SdkConfig.getInstance(SdkContext.context).getAdId(SdkContext.context, "TableScreen");
        if (TextUtils.isEmpty(interactionId)) {
            Log.i("wegame-sdk===", "插屏ID不存在");
            return;
        }

        Log.i("wegame-sdk===", "插屏ID" + interactionId);

        // Unlike loadSplash, the permission request and loader creation here use
        // SdkContext.context; only the window metrics come from this activity.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(SdkContext.context);

        adNative = ttAdManager.createAdNative(SdkContext.context);

        // get window size
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidth = dm.widthPixels;

        // The ad is 200 px narrower than the screen: at 1080 px wide and density 3.0, the express
        // width is pxToDp(880) = 293 dp and the image is 880 by 880 px. One ad is requested.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(interactionId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(pxToDp(mWidth - 200), 0).setImageAcceptedSize(mWidth - 200, mWidth - 200)
                .build();

        // InteractionAdListener takes the arguments in a different order from this method
        // (totleNum before nextPercent, currentPercent last), so changing either signature needs
        // care.
        adNative.loadInteractionExpressAd(adSlot,
                new InteractionAdListener(this, nextDelayTime, totleNum, nextPercent, tolerance, loopTime,
                        currentPercent));
    }
}
