/*
 * Robolectric tests of the path from SplashActivity through LoginActivity into HomeActivity and
 * its four tabs: mine, notes, assistant and necessity. setUp starts a new BackendServer for each
 * test and points the API at it. Most tests then reach Home by logging in with PHONE. Helpers
 * select a bottom item, take the current fragment's view and rows, and open and fill the row
 * dialogs. Results are checked in the views, in Realm, and in the intents Robolectric records as
 * started.
 */
package com.teldezo.wscxz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragmentAdapter;
import com.teldezo.wscxz.activity.*;
import com.teldezo.wscxz.fragment.*;
import com.teldezo.wscxz.http.geturl.UrlValueUtils;
import com.teldezo.wscxz.model.AssistantMo;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.model.NotesMo;
import com.teldezo.wscxz.other.AppUtil;

import backend.BackendServer;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Serves as the typed login number, and as the expected userId and nick after login.
     */
    private static final String PHONE = "13812345678";
    private BackendServer server;
    private final Host host = new Host();

    @Before
    public void setUp() {
        // The API URL must be set before Splash makes its first request.
        server = BackendServer.start();
        UrlValueUtils.setApiUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Login: a bad number toasts and stays; a good one opens Home as the only logged-in master user.
    @Test
    public void loginMakesTheNumberTheOnlyMasterUser() throws Exception {
        // An earlier master user that is not logged in. After login it must no longer count as
        // master, so only the new number remains.
        user(13900000000L, "旧用户", true);
        LoginActivity login = toLogin();
        // Ten digits fail the number check, so a toast appears and no activity is started.
        login(login, "1381234567");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(Host.app()).peekNextStartedActivity());
        login(login, PHONE);
        assertTrue(login.isFinishing());
        assertTrue(host.follow().get(0) instanceof HomeActivity);
        List<FFUserMo> masters = realm().where(FFUserMo.class).equalTo("master", true).findAll();
        assertEquals(1, masters.size());
        // The number becomes the userId, parsed as a long, and also the nick.
        assertEquals(Long.parseLong(PHONE), masters.get(0).getUserId());
        assertEquals(PHONE, masters.get(0).getNick());
        assertTrue(masters.get(0).isLogin());
    }

    // Home: each bottom item shows its tab; back toasts, a second back within 1.5 s leaves.
    @Test
    public void bottomItemsShowTheirTabsAndDoubleBackLeaves() throws Exception {
        HomeActivity home = home();
        // Items and expected fragments pair up by index. Pager pages run in reverse, so item i is
        // page 3 - i: mine is page 3, necessity page 0.
        int[] items = {R.id.home_mine, R.id.home_notes, R.id.home_assitant, R.id.menu_necessity};
        Class<?>[] tabs = {MineFragment.class, NotesFragment.class, AssistantFragment.class, NecessityFragment.class};
        for (int i = 0; i < items.length; i++) {
            tab(home, items[i]);
            assertEquals(3 - i, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
            assertSame(tabs[i], adapter(home).getCurrentFragment().getClass());
        }
        // Lets any earlier timing window lapse before the first back press.
        Host.idleFor(1600);
        String hint = home.getString(R.string.home_exit_hint);
        home.onBackPressed();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // After 1.6 s the 1.5 s window has closed, so this back counts as a first press again: one
        // more toast and no exit.
        Host.idleFor(1600);
        home.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // One second later is inside the window, so no toast appears. Home is still not finishing
        // right after the press.
        Host.idleFor(1000);
        home.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        // 0.3 s later Home has finished, so leaving comes after a short delay, not at the press.
        Host.idleFor(300);
        assertTrue(home.isFinishing());
    }

    // Necessity: each entry opens its screen.
    @Test
    public void necessityEntriesOpenTheirScreens() throws Exception {
        // Each click is read back as the next started intent, so the ids and screens arrays must
        // stay in the same order.
        View tab = tab(home(), R.id.menu_necessity);
        int[] ids = {R.id.partnerTv, R.id.scenicTv, R.id.setTravelTv, R.id.emergencyTv, R.id.strategyTv};
        Class<?>[] screens = {FindPartnerActivity.class, ScenicActivity.class, SetTravelActivity.class,
                EmergencyActivity.class, StrategyActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    // Assistant: a first visit seeds one entry, 添加 adds one, and each edit reaches the row and Realm.
    @Test
    public void assistantSeedsAddsAndEditsEntries() throws Exception {
        View tab = tab(home(), R.id.home_assitant);
        RecyclerView list = tab.findViewById(R.id.aRlv);
        // The first visit to the assistant tab stores one entry for this user and shows one row.
        assertEquals(1, entries().size());
        assertEquals(1, list.getAdapter().getItemCount());
        ((TitleBar) tab.findViewById(R.id.titleBar)).getRightView().performClick();
        Host.idle();
        assertEquals(2, entries().size());
        assertEquals(2, list.getAdapter().getItemCount());
        // A new entry shows the weather placeholder until a weather is picked.
        assertTrue(Host.texts(row(list, 1)).contains("选择天气"));

        // Every edit goes through the second row's dialog and its confirm; all values are checked
        // together afterwards.
        Dialog d = open(list, R.id.dateTv);
        ((DatePicker) d.findViewById(R.id.datePicker)).updateDate(2024, 2, 5);
        d.findViewById(R.id.dialogConfirmTv).performClick();
        d = open(list, R.id.cityLl);
        // The city text is whatever the spinners preselect, city followed by district, so the test
        // does not depend on the province list.
        String city = "" + ((Spinner) d.findViewById(R.id.citySp)).getSelectedItem()
                + ((Spinner) d.findViewById(R.id.areaSp)).getSelectedItem();
        d.findViewById(R.id.dialogConfirmTv).performClick();
        input(list, R.id.hotelLl, "如家");
        input(list, R.id.travelNoteLl, "看日出");
        input(list, R.id.consumptionLl, "300");
        // The weather dialog closes on tapping an option; weather3Tv is stored as 3, as the Realm
        // check below shows.
        open(list, R.id.chooseWeatherTv).findViewById(R.id.weather3Tv).performClick();
        Host.idle();

        View row = row(list, 1);
        List<String> texts = Host.texts(row);
        String[] values = {"2024/3/5", city, "如家", "看日出", "300"};
        for (String s : values) assertTrue(s, texts.contains(s));
        assertFalse(texts.contains("选择天气"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.weatherTv).getVisibility());
        Realm.init(Host.app()); // read back what was committed
        // The added entry has id 2, after the seeded entry's 1, and belongs to PHONE's user.
        AssistantMo mo = realm().where(AssistantMo.class).equalTo("id", 2L).findFirst();
        assertEquals(Long.parseLong(PHONE), mo.getUserId());
        // Joining the six fields with | makes one failure message show every value when any of
        // them differs.
        assertEquals("2024/3/5|" + city + "|如家|看日出|300|3", mo.getDate() + "|" + mo.getCity() + "|"
                + mo.getHotel() + "|" + mo.getNote() + "|" + mo.getConsumption() + "|" + mo.getWeather());

        // 15 entries: a recycled row of a blank entry shows none of entry 1's texts.
        for (int i = 0; i < 13; i++) ((TitleBar) tab.findViewById(R.id.titleBar)).getRightView().performClick();
        Host.idle();
        // Thirteen more adds give 15 entries, more than fit on screen, so rows further down are
        // bound into recycled views.
        assertEquals(15, list.getAdapter().getItemCount());
        // Rows 2 to 14 are all blank entries, so none may show a value left over from the edited
        // row.
        for (int i = 2; i < 15; i++) {
            list.scrollToPosition(i);
            Host.idle();
            texts = Host.texts(row(list, i));
            for (String s : values) assertFalse("row " + i + " shows " + s, texts.contains(s));
        }
    }

    // Notes: an empty store fetches users from the backend and shows 10 notes; a row opens its note.
    @Test
    public void notesAreSeededFromTheBackendAndOpenByRow() throws Exception {
        View tab = tab(home(), R.id.home_notes);
        RecyclerView list = tab.findViewById(R.id.nRlv);
        // Notes arrive from the backend after the tab opens, so the test waits until the adapter
        // holds all 10.
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 10));
        List<NotesMo> notes = realm().where(NotesMo.class).findAll();
        assertEquals(10, notes.size());
        // Each fetched note's author is stored as an FFUserMo record.
        assertNotNull(realm().where(FFUserMo.class).equalTo("userId", notes.get(3).getUserId()).findFirst());
        // Cover URLs are built on the server's own URL under /static/upload/.
        assertTrue(notes.get(3).getCover().startsWith(server.getUrl() + "/static/upload/"));
        // Scrolling lays out row 3 so that its view holder exists.
        list.scrollToPosition(3);
        Host.idle();
        View row = row(list, 3);
        assertTrue(Host.texts(row).contains(notes.get(3).getTitle()));
        row.performClick();
        Intent intent = next();
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        // The note id travels as the long extra id. The -1 default makes a missing extra fail.
        assertEquals(notes.get(3).getId(), intent.getLongExtra("id", -1));
    }

    // Mine: the master user's profile shows and each entry opens its screen.
    @Test
    public void mineShowsTheUserAndOpensEntries() throws Exception {
        // Stored before login as a non-master user with PHONE's id. Mine then showing 小林 instead
        // of the number means login keeps this record's nick.
        FFUserMo me = user(Long.parseLong(PHONE), "小林", false);
        Realm realm = realm();
        realm.beginTransaction();
        me.setAge(25);
        me.setSex(1);
        me.setCity("杭州");
        realm.commitTransaction();
        View tab = tab(home(), R.id.home_mine);
        // Age 25 shows as 25岁, and sex 1 as 男.
        assertTrue(Host.texts(tab).containsAll(List.of("小林", "25岁", "男", "杭州")));
        int[] ids = {R.id.settingTv, R.id.editTv, R.id.msgLl, R.id.followLl};
        Class<?>[] screens = {SettingActivity.class, EditUserActivity.class, MessageActivity.class, MyFollowActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    private static Realm realm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Creates a record with only id, nick and master set, in its own transaction. The returned
     * object is live, so later changes to it also need a transaction.
     */
    private static FFUserMo user(long id, String nick, boolean master) {
        Realm realm = realm();
        realm.beginTransaction();
        FFUserMo mo = realm.createObject(FFUserMo.class);
        mo.setUserId(id);
        mo.setNick(nick);
        mo.setMaster(master);
        realm.commitTransaction();
        return mo;
    }

    private static List<AssistantMo> entries() {
        return realm().where(AssistantMo.class).equalTo("userId", Long.parseLong(PHONE)).findAll();
    }

    /** Splash with the backend stand-in, up to the login screen it opens. */
    private LoginActivity toLogin() throws Exception {
        // Splash talks to the server first, so this waits until it has started the next activity,
        // then takes that one.
        host.launch(SplashActivity.class, null);
        assertTrue(Host.await(() -> shadowOf(Host.app()).peekNextStartedActivity() != null));
        return (LoginActivity) host.follow().get(0);
    }

    private HomeActivity home() throws Exception {
        // Logs in with the valid PHONE, so every test using home() goes through Splash, Login and
        // Home in turn.
        login(toLogin(), PHONE);
        return (HomeActivity) host.follow().get(0);
    }

    private static void login(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.loginPhoneEt)).setText(phone);
        // Clicking login checks the number typed above.
        login.findViewById(R.id.loginBtn).performClick();
    }

    private static BaseFragmentAdapter<?> adapter(HomeActivity home) {
        return (BaseFragmentAdapter<?>) ((ViewPager) home.findViewById(R.id.vp_home_pager)).getAdapter();
    }

    /**
     * Selecting a bottom item and idling switches the pager; the view returned is that of the
     * fragment now current.
     */
    private static View tab(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(item);
        Host.idle();
        return adapter(home).getCurrentFragment().getView();
    }

    /** The row's current view (an edited row is bound anew). */
    private static View row(RecyclerView list, int position) {
        // Gives null for a position that is not laid out, which is why off-screen rows are
        // scrolled to first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view of the second entry; returns the dialog it opens. */
    private static Dialog open(RecyclerView list, int id) {
        // Always the second row, the entry the assistant test added.
        row(list, 1).findViewById(id).performClick();
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void input(RecyclerView list, int id, String text) {
        Dialog d = open(list, id);
        ((EditText) d.findViewById(R.id.inputEt)).setText(text);
        d.findViewById(R.id.dialogConfirmTv).performClick();
    }

    private static Intent next() {
        // Pops the next recorded start, so each call consumes one intent.
        return shadowOf(Host.app()).getNextStartedActivity();
    }
}
