/*
 * Robolectric tests of the splash screen's routing and address checking, each run against a fresh
 * local BackendServer whose URL is installed as the API address in setUp and stopped in tearDown.
 * route() launches Splash through the shared Host and waits for the activity it starts. It also
 * checks that at least the Lottie animation's duration has passed and that Splash is finishing.
 * The tests cover a first start, a stored logged-in user, the fallback and alternation of checkUrl
 * between two config addresses, and a failed init-data load.
 */
package com.teldezo.wscxz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.teldezo.wscxz.activity.HomeActivity;
import com.teldezo.wscxz.activity.LoginActivity;
import com.teldezo.wscxz.activity.SplashActivity;
import com.teldezo.wscxz.http.geturl.UrlValueUtils;
import com.teldezo.wscxz.http.request.ConfigDataApi;
import com.teldezo.wscxz.http.response.NetWordResult;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.other.AppUtil;

import backend.BackendServer;
import io.realm.Realm;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Host host = new Host();
    /**
     * Replaced by a second server in the first test, so tearDown stops whichever server is current
     * at the end.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        UrlValueUtils.setApiUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts Splash; returns the screen it opens once the animation has played out. */
    private String route() {
        // Taken before the launch so the elapsed-time check covers the whole animation, not only
        // the wait.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = host.launch(SplashActivity.class, null);
        LottieAnimationView lottie = splash.findViewById(R.id.iv_splash_lottie);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        assertTrue(Host.await(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        assertTrue(SystemClock.uptimeMillis() - start >= lottie.getDuration());
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later route()
        // call sees only an activity started after this one.
        return shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName();
    }

    // Fresh start: init data saved, animation played, Login opened; the saved uniqueId is sent back next time.
    @Test
    public void freshStartSavesInitDataAndOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), route());
        // The first id handed out by a fresh server is expected to be 1001.
        assertEquals(1001, AppUtil.getInitDataResponse().getUniqueId());
        // a new server that has already given 1001 to another device: only a sent-back id keeps 1001
        server.stop();
        server = BackendServer.start();
        UrlValueUtils.setApiUrl(server.getUrl());
        // Another device registers first on the new server with its own Base64-encoded req, so
        // 1001 is already taken there.
        String req = Base64.getEncoder().encodeToString("{\"mac\":\"other\"}".getBytes("UTF-8"));
        new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/v1/svc/v1/loadData")
                .post(new FormBody.Builder().add("req", req).build()).build()).execute().close();
        // The init data saved by the first route() is still stored, so this launch is not a fresh
        // device.
        assertEquals(LoginActivity.class.getName(), route());
        assertEquals(1001, AppUtil.getInitDataResponse().getUniqueId());
    }

    // A logged-in master user goes to Home, also when the store is read back as after a restart.
    @Test
    public void loggedInUserOpensHomeAlsoAfterRestart() {
        // The logged-in master user is committed to the default Realm before Splash reads it.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FFUserMo user = realm.createObject(FFUserMo.class);
        user.setUserId(13800138000L);
        user.setMaster(true);
        user.setLogin(true);
        realm.commitTransaction();
        assertEquals(HomeActivity.class.getName(), route());
        // Realm.init is called again between the two launches, and the committed user must still
        // lead to Home.
        Realm.init(Host.app());
        assertEquals(HomeActivity.class.getName(), route());
    }

    // checkUrl: urlB when urlA is dead, order alternates per attempt, nothing after the fifth; a non-200 answer reaches onFail.
    @Test
    public void checkUrlFallsBackAlternatesAndGivesUp() throws Exception {
        SplashActivity splash = host.launch(SplashActivity.class, null);
        // The empty HttpCallback subclass keeps the default failure handling, so the server's
        // error message for an invalid req is expected as a toast.
        EasyHttp.post(splash).api(new ConfigDataApi().setReq("not base64!"))
                .request(new HttpCallback<NetWordResult>(splash) {});
        assertTrue(Host.await(() -> "req is not Base64".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        // Binds a free loopback port and closes it at once, so config-a on that port refuses
        // connections and acts as a dead host.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        // A second server gives urlB a distinct URL, so found shows which address won each
        // attempt.
        BackendServer other = BackendServer.start();
        List<String> found = new ArrayList<>();
        SplashActivity.RequestListener listener = new SplashActivity.RequestListener() {
            public void success() {
                found.add(UrlValueUtils.getApiUrl());
            }

            public void fail() {
                found.add("fail");
            }
        };
        // Cleared so the first recorded address can only have been set by this checkUrl call.
        UrlValueUtils.setApiUrl("");
        splash.checkUrl("http://127.0.0.1:" + socket.getLocalPort() + "/icon/config-a.jpg",
                server.getUrl() + "/icon/config-b.jpg", listener);
        // With urlA dead, the first attempt must record server's URL, which is passed here as
        // urlB.
        assertTrue(Host.await(() -> found.size() == 1));
        // Both hosts are live in attempts two to five; the expected list has urlB's server (other)
        // on even attempts and urlA's server on odd ones, so attempt 2 records other and attempt 3
        // records server.
        for (int i = 2; i <= 5; i++) {
            splash.checkUrl(server.getUrl() + "/icon/config-a.jpg", other.getUrl() + "/icon/config-b.jpg", listener);
            int n = i;
            assertTrue(Host.await(() -> found.size() == n));
        }
        // The sixth call must record neither success nor fail, so found keeps five entries.
        splash.checkUrl(server.getUrl() + "/icon/config-a.jpg", other.getUrl() + "/icon/config-b.jpg", listener);
        // A fixed wait plus idle gives any late callback time to arrive, because await cannot
        // prove that something did not happen.
        Thread.sleep(300);
        Host.idle();
        // Stopped here because tearDown stops only server.
        other.stop();
        assertEquals(List.of(server.getUrl(), other.getUrl(), server.getUrl(), other.getUrl(), server.getUrl()), found);
    }

    // Init data failing (server down) clears the address and starts the check again.
    @Test
    public void failedLoadClearsAddressAndChecksAgain() {
        // With the server down, the init-data load fails.
        server.stop();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // last allowed attempt: the restarted check counts but stops before reaching the config hosts
        controller.get().checkUrlTimes = 5;
        // setup() drives the activity through create, start and resume, so the check begins with
        // the preset count.
        controller.setup();
        assertTrue(Host.await(() -> UrlValueUtils.getApiUrl().isEmpty()));
        // The preset 5 plus one for the first check and one for the restarted check gives 7.
        assertEquals(7, controller.get().checkUrlTimes);
        // Only the fact that a toast appeared is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
