package com.teldezo.wscxz;

import android.app.Activity;

import com.bytedance.sdk.advert.AdvertActivity;
import com.teldezo.wscxz.http.geturl.UrlValueUtils;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: launches the app's launcher under Robolectric against the backend stand-in and prints
 * every screen it reaches until the app waits for the user. Run by the README's start command; it
 * asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        BackendServer server = BackendServer.start();
        UrlValueUtils.setApiUrl(server.getUrl());
        Host host = new Host();
        show(host.launch(AdvertActivity.class, null));
        // Keeps printing until follow() returns no newly opened activity.
        for (List<Activity> opened = host.follow(); !opened.isEmpty(); opened = host.follow()) {
            opened.forEach(AppStart::show);
        }
        server.stop();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (closed)" : "") + "\n"
                + String.join("\n", Host.texts(activity.getWindow().getDecorView())));
    }
}
