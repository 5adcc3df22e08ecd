/*
 * A single Robolectric test of the splash-ad path with privacy already agreed. Launching
 * AdvertActivity shows the ad inside contentLayout instead of opening another screen. When the ad
 * ends, SplashActivity and then BannerActivity are started exactly once. tearDown clears the
 * static SdkContext.context.
 */
package com.bytedance.sdk.advert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.sdk.SdkConfig;
import com.bytedance.sdk.SdkContext;
import com.teldezo.wscxz.Host;
import com.teldezo.wscxz.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** Runs alone in its JVM (pom execution "splash-ad"): the ended splash ad leaves a 30 s interstitial timer. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @After
    public void tearDown() {
        SdkContext.context = null;
    }

    // The shipped channel shows the splash ad; when it ends the banner and SplashActivity open, once.
    @Test
    public void splashAdShowsThenGoesOnOnce() {
        SdkConfig.getInstance(Host.app()).setPrivacyAgreed(true);
        Host host = new Host();
        AdvertActivity a = host.launch(AdvertActivity.class, null);
        assertTrue(host.follow().isEmpty());
        assertTrue(a.adShown);
        assertEquals(1, a.contentLayout.getChildCount());
        assertTrue(Host.texts(a.contentLayout).contains("广告"));
        assertFalse(a.isFinishing());

        // Three seconds of simulated time let the ad end. The recorded starts are then popped in
        // order: SplashActivity first, then BannerActivity carrying bannerId 887000002.
        Host.idleFor(3000);
        ShadowApplication app = shadowOf(Host.app());
        assertEquals(SplashActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        Intent banner = app.getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("887000002", banner.getStringExtra("bannerId"));
        // Three more seconds with no further start shows the hand-over does not repeat.
        Host.idleFor(3000);
        assertNull(app.getNextStartedActivity());
        assertTrue(a.isFinishing());
    }
}
