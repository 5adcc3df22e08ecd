/*
 * Robolectric tests of two dialog paths reached from HomeActivity: the update prompt, and the
 * assistant row's address and date pickers. home() prepares each test: it starts a BackendServer
 * with the given backState, stores a logged-in master user in Realm, and runs SplashActivity until
 * it hands over to Home. tearDown stops the server that home() started, so each test must call
 * home() first.
 */
package com.teldezo.wscxz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldezo.wscxz.activity.SplashActivity;
import com.teldezo.wscxz.http.geturl.UrlValueUtils;
import com.teldezo.wscxz.model.FFUserMo;

import backend.BackendServer;
import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Host host = new Host();
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** A logged-in user goes Splash → Home against a stand-in answering with this backState. */
    private Activity home(int backState) {
        // backState 1 makes Home show the update dialog and 0 shows none; the second argument is 0
        // in both tests.
        server = BackendServer.start(backState, 0);
        UrlValueUtils.setApiUrl(server.getUrl());
        // A logged-in master user lets Splash go straight to Home. Without one, HomeTabsTest shows
        // Splash opening LoginActivity.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FFUserMo user = realm.createObject(FFUserMo.class);
        user.setUserId(13800138000L);
        user.setMaster(true);
        user.setLogin(true);
        realm.commitTransaction();
        SplashActivity splash = host.launch(SplashActivity.class, null);
        // Splash finishes only after its work with the server, so the test waits before taking the
        // screen it opened.
        assertTrue(Host.await(() -> splash.isFinishing()));
        return host.follow().get(0);
    }

    /**
     * Spinner offers no list getter, so the items are read one by one through its adapter.
     */
    private static List<Object> items(Spinner spinner) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(spinner.getAdapter().getItem(i));
        return out;
    }

    // backState 1 from the server: Home shows the update dialog, whose confirm opens this app's store page.
    @Test
    public void updateDialogOpensStorePage() {
        home(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialogConfirmTv).performClick();
        Intent store = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.teldezo.wscxz", store.getDataString());
    }

    // Assistant row: another province changes the cities and areas offered; the date comes back with month from 1.
    @Test
    public void addressFollowsProvinceAndDateMonthFromOne() {
        Activity home = home(0);
        // With backState 0 no dialog is showing on Home.
        assertNull(ShadowDialog.getLatestDialog());
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_assitant);
        Host.idle();
        RecyclerView list = home.findViewById(R.id.aRlv);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cityLl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner province = dialog.findViewById(R.id.provinceSp);
        Spinner city = dialog.findViewById(R.id.citySp);
        Spinner area = dialog.findViewById(R.id.areaSp);
        // The first province offers one city, 北京市, with four districts.
        assertEquals(List.of("北京市"), items(city));
        assertEquals(List.of("东城区", "西城区", "朝阳区", "海淀区"), items(area));
        // Selecting the second province refreshes both dependent spinners once the main looper
        // runs.
        province.setSelection(1);
        Host.idle();
        assertEquals(List.of("广州市", "深圳市", "珠海市"), items(city));
        assertEquals(List.of("越秀区", "天河区", "海珠区"), items(area));
        dialog.findViewById(R.id.dialogConfirmTv).performClick();
        Host.idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Confirm writes city and district as one string into the row.
        assertEquals("广州市越秀区", ((TextView) row.findViewById(R.id.cityTv)).getText().toString());

        row.findViewById(R.id.dateTv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2024, 2, 5);
        dialog.findViewById(R.id.dialogConfirmTv).performClick();
        Host.idle();
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024/3/5", ((TextView) row.findViewById(R.id.dateTv)).getText().toString());
    }
}
