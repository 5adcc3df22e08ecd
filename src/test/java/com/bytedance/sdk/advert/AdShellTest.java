/*
 * Robolectric tests of the launcher flow around AdvertActivity. They cover the privacy prompt on
 * first launch, the two launcher paths into SplashActivity, interstitial loads shown over the
 * front activity, and a banner with its dislike option. Each test drives activities through Host
 * and reads results from Robolectric shadows, the SDK log and SdkConfig. The interstitial test
 * expects the static SdkContext.context to point at the activity launched last, so tearDown clears
 * it to keep one test's activity out of the next.
 */
package com.bytedance.sdk.advert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.SdkConfig;
import com.bytedance.sdk.SdkContext;
import com.bytedance.sdk.core.ad.AdLauncher;
import com.teldezo.wscxz.Host;
import com.teldezo.wscxz.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdShellTest {
    private final Host host = new Host();
    /**
     * Privacy and ad-id settings are read and changed through this config during the tests.
     */
    private final SdkConfig config = SdkConfig.getInstance(Host.app());

    @After
    public void tearDown() {
        SdkContext.context = null;
    }

    // First launch: the privacy prompt with the agreement; 拒绝 ends there, 同意 lets the launcher go on.
    @Test
    public void privacyPrompt() throws Exception {
        AdvertActivity first = host.launch(AdvertActivity.class, null);
        // Without agreement, the launcher closes itself, starts no service and opens PopActivity
        // as its only new screen.
        assertTrue(first.isFinishing());
        assertNull(shadowOf(Host.app()).peekNextStartedService());
        Activity pop = only(host.follow(), PopActivity.class);
        String text = String.join("\n", Host.texts(pop.getWindow().getDecorView()));
        // Every line of the bundled agreement.txt must appear in the prompt's visible text, so
        // changing one without the other fails here.
        try (InputStream in = Host.app().getAssets().open("agreement.txt")) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                assertTrue(line, text.contains(line));
            }
        }
        click(pop, "拒绝");
        assertTrue(pop.isFinishing());
        // Refusing opens nothing further and leaves the agreement flag unset.
        assertTrue(host.follow().isEmpty());
        assertFalse(config.isPrivacyAgreed());

        // Because refusal stored no agreement, a second launch shows the prompt again.
        host.launch(AdvertActivity.class, null);
        pop = only(host.follow(), PopActivity.class);
        click(pop, "同意");
        assertTrue(config.isPrivacyAgreed());
        assertTrue(pop.isFinishing());
        // After agreement the prompt hands over to a new AdvertActivity that stays open.
        assertFalse(only(host.follow(), AdvertActivity.class).isFinishing());
    }

    // startBusiness goes straight to the app; startDefault does too when no StartUp id is stored.
    @Test
    public void launcherPaths() throws Exception {
        config.setPrivacyAgreed(true);
        AdvertActivity a = host.launch(AdvertActivity.class, null);
        // With agreement already stored, launching alone starts nothing; the launcher paths are
        // then called directly.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        AdLauncher.startBusiness(a);
        assertTrue(a.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStarted());

        a = host.launch(AdvertActivity.class, null);
        JSONObject c = config.getConfig();
        // Removing the StartUp entry from adIds and saving the config makes startDefault go
        // straight to SplashActivity, as startBusiness does.
        c.getJSONObject("adIds").remove("StartUp");
        config.updateConfig(c);
        AdLauncher.startDefault(a);
        assertEquals(SplashActivity.class.getName(), nextStarted());
        assertTrue(a.isFinishing());
    }

    // Interstitials: exactly totleNum loads in turn over the activity in front; shown by percent, less by tolerance.
    @Test
    public void interstitials() throws Exception {
        config.setPrivacyAgreed(true);
        AdvertActivity a = host.launch(AdvertActivity.class, null);
        host.follow();
        Activity front = host.launch(BannerActivity.class, null);
        assertSame(front, SdkContext.context);

        a.loadInteractionAd(0, 100, 100, 3, 0, 0);
        loads(3);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(3, shown.size());
        for (Dialog d : shown) {
            // Each dialog's context wraps the front activity, not AdvertActivity.
            assertSame(front, ((ContextWrapper) d.getContext()).getBaseContext());
        }
        // The second call with these arguments adds three more loads but only one more dialog,
        // four in all.
        a.loadInteractionAd(0, 100, 0, 3, 100, 0);
        loads(6);
        assertEquals(4, ShadowDialog.getShownDialogs().size());
    }

    // A banner id shows the rendered banner; disliking it (关闭) empties the container and closes the screen.
    @Test
    public void bannerAndDislike() {
        BannerActivity b = host.launch(BannerActivity.class,
                new Intent(Host.app(), BannerActivity.class).putExtra("bannerId", "887000002"));
        assertEquals(1, b.bannerContainer.getChildCount());
        assertTrue(Host.texts(b.bannerContainer).contains("广告"));
        click(b.bannerContainer, "关闭");
        assertEquals(0, b.bannerContainer.getChildCount());
        assertTrue(b.bannerClosed);
        assertTrue(b.isFinishing());
    }

    // Waits for n interstitial loads, then a while longer to see that no more come.
    private static void loads(int n) throws InterruptedException {
        // Polls at most 100 times at 50 ms each, about 5 s. Once the count reaches n, it runs six
        // more rounds, about 300 ms, so an extra load would still show in the final assertion. For
        // example, if n is reached in round 10, polling stops after round 15.
        for (int i = 0, after = 0; i < 100 && after < 6; i++) {
            Thread.sleep(50);
            Host.idle();
            after += count() >= n ? 1 : 0;
        }
        assertEquals(n, count());
    }

    private static long count() {
        // Counts entries under the SDK's log tag whose message is exactly the interstitial-id
        // line, one per load.
        return ShadowLog.getLogsForTag("wegame-sdk===").stream().filter(l -> l.msg.equals("插屏ID887000003")).count();
    }

    private static String nextStarted() {
        return shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Fails unless exactly one activity opened. The cast throws ClassCastException if that
     * activity is another type.
     */
    private static <T extends Activity> T only(List<Activity> opened, Class<T> cls) {
        assertEquals(1, opened.size());
        return cls.cast(opened.get(0));
    }

    private static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings. The exact-text filter stops a
        // label from matching a longer one, and orElseThrow fails the test when no view matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> ((TextView) v).getText().toString().equals(text)).findFirst()
                .orElseThrow().performClick();
    }
}
