/*
 * Drives the app's screens end to end under Robolectric. Each test starts with a local
 * BackendServer that the HTTP layer points at, and with a logged-in master user stored in Realm.
 * It launches an activity through Host, clicks as a user would, then checks views, toasts, dialogs
 * and Realm objects. Screens the app opens by itself are only launched when the test calls
 * host.follow() after the click that starts them. The helpers at the end share two habits: click
 * first moves the main looper clock past the single-click window, and dialogView always reads the
 * most recently shown dialog.
 */
package com.teldezo.wscxz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.services.core.PoiItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyConfig;
import com.teldezo.wscxz.activity.*;
import com.teldezo.wscxz.activity.photoUtil.PhotoActivity;
import com.teldezo.wscxz.adapter.ScenicAdapter;
import com.teldezo.wscxz.fragment.MineFragment;
import com.teldezo.wscxz.http.geturl.UrlValueUtils;
import com.teldezo.wscxz.http.model.RequestHandler;
import com.teldezo.wscxz.http.response.InitDataResponse;
import com.teldezo.wscxz.http.server.ReleaseServer;
import com.teldezo.wscxz.model.*;
import com.teldezo.wscxz.other.AppUtil;
import backend.BackendServer;
import io.realm.Realm;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Host host = new Host();
    /**
     * Fetched when the test instance is built. The tests read the activities' changes through
     * objects created here; for example, note.isLike() flips after a click on the screen.
     */
    private final Realm realm = Realm.getDefaultInstance();
    private BackendServer server;

    @Before
    public void setUp() {
        // A new server is started for every test and stopped in tearDown. URL and EasyConfig
        // settings are made before any launch, since screens such as Find partner send requests as
        // soon as they open.
        server = BackendServer.start();
        UrlValueUtils.setApiUrl(server.getUrl());
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer()).setHandler(new RequestHandler()).into();
        // Image URLs are built from this static prefix; emergencyAndStrategy expects the server
        // URL followed by "/static/".
        InitDataResponse init = new InitDataResponse();
        init.setStaticUrl(server.getUrl() + "/static/");
        AppUtil.saveLoadDataResponse(init);
        // Master and login are both set to true. The settings test expects AppUtil.getAppUser to
        // still return this user after logout, with login false, and to return null after logoff
        // clears master.
        realm.beginTransaction();
        FFUserMo me = realm.createObject(FFUserMo.class);
        me.setUserId(13800138000L);
        me.setNick("旅人");
        me.setSex(1);
        me.setAge(30);
        me.setCity("上海");
        me.setMaster(true);
        me.setLogin(true);
        realm.commitTransaction();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Note detail: like and look toggle icon and count; a comment is saved and counted, a blank one refused.
    @Test
    public void noteDetail() {
        // Counts of 12 likes, 3 looks and 2 comments let each toggle show as plus or minus one (12
        // to 13 and back, 3 to 4, 2 to 3).
        realm.beginTransaction();
        NotesMo note = realm.createObject(NotesMo.class);
        note.setId(7);
        note.setTitle("西湖一日");
        note.setLikes(12);
        note.setLooks(3);
        note.setComment(2);
        realm.commitTransaction();
        // The id extra is put as a long, 7L, matching the id given to the stored note.
        NoteActivity a = host.launch(NoteActivity.class, new Intent(Host.app(), NoteActivity.class).putExtra("id", 7L));
        assertEquals("西湖一日", ((TitleBar) a.findViewById(R.id.titleBar)).getTitleView().getText().toString());
        // A first like raises the count and swaps to the pressed icon. A second like undoes both,
        // so likes toggle rather than accumulate.
        click(a, R.id.likeLl);
        assertEquals("13", text(a, R.id.likeTv));
        assertEquals(R.drawable.ic_like_p, bg(a, R.id.like));
        assertTrue(note.isLike());
        click(a, R.id.likeLl);
        assertEquals("12", text(a, R.id.likeTv));
        assertEquals(R.drawable.ic_like, bg(a, R.id.like));
        assertFalse(note.isLike());
        click(a, R.id.lookLl);
        assertEquals("4", text(a, R.id.lookTv));
        assertEquals(R.drawable.ic_look_p, bg(a, R.id.look));

        // Sending an empty comment only shows a toast: the list stays empty and the count stays at
        // 2.
        click(a, R.id.commentLl);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.cRlv);
        click(d.findViewById(R.id.sendTv));
        assertEquals("说点什么吧", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("2", text(a, R.id.commentTv));
        ((EditText) d.findViewById(R.id.commentEt)).setText(" 真美 ");
        click(d.findViewById(R.id.sendTv));
        assertEquals(List.of("旅人", "真美"), Host.texts(row(list, 0)));
        assertEquals("3", text(a, R.id.commentTv));
        assertEquals(3, note.getComment());
    }

    // Edit profile: each dialog changes label and master user, cancel changes nothing; Mine shows the nick on resume.
    @Test
    public void editProfile() {
        // HomeActivity is built directly so the controller stays at hand for the pause and resume
        // calls later on. The following idle lets the fragment switch caused by the navigation
        // selection run.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((BottomNavigationView) home.get().findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_mine);
        Host.idle();
        View mine = null;
        // mine stays null if no MineFragment is attached, and the next line would then throw.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        TextView mineNick = mine.findViewById(R.id.nickTv);
        assertEquals("旅人", mineNick.getText().toString());
        click(mine.findViewById(R.id.editTv));
        // Home is paused before leaving, so that the later home.resume() is what refreshes the
        // Mine tab.
        home.pause();
        EditUserActivity e = (EditUserActivity) host.follow().get(0);

        // The nick dialog is prefilled with the current nick. Confirm saves the new one, while the
        // second edit is cancelled with a toast and leaves the confirmed nick in place.
        click(e, R.id.nickLl);
        EditText input = dialogView(R.id.inputEt);
        assertEquals("旅人", input.getText().toString());
        input.setText("阿明");
        click(dialogView(R.id.dialogConfirmTv));
        click(e, R.id.nickLl);
        ((EditText) dialogView(R.id.inputEt)).setText("别名");
        click(dialogView(R.id.dialogCancelTv));
        assertEquals("取消修改", toast());
        assertEquals("阿明", text(e, R.id.nickTv));
        assertEquals("阿明", AppUtil.getAppUser().getNick());

        click(e, R.id.sexLl);
        ((RadioGroup) dialogView(R.id.selectRg)).getChildAt(1).performClick();
        click(dialogView(R.id.dialogConfirmTv));
        assertEquals("女", text(e, R.id.sexTv));
        assertEquals(2, AppUtil.getAppUser().getSex());

        click(e, R.id.ageLl);
        ((DatePicker) dialogView(R.id.datePicker)).updateDate(2000, 5, 1);
        click(dialogView(R.id.dialogConfirmTv));
        int age = Calendar.getInstance().get(Calendar.YEAR) - 2000;
        assertEquals(age + "岁", text(e, R.id.ageTv));
        assertEquals(age, AppUtil.getAppUser().getAge());

        click(e, R.id.cityLl);
        // Confirming without touching the dialog stores the default city text shown below.
        click(dialogView(R.id.dialogConfirmTv));
        assertEquals("北京市北京市东城区", text(e, R.id.cityTv));
        assertEquals("北京市北京市东城区", AppUtil.getAppUser().getCity());

        click(e, R.id.faceLl);
        // The photo screen is built by hand from next(), which also takes that intent out of the
        // started queue. Its pick request is then answered with a file URI, and that URI string
        // becomes the user's face.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, next()).setup().get();
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///x.png")));
        assertEquals("file:///x.png", AppUtil.getAppUser().getFace());

        // The Mine tab keeps the old nick until home resumes.
        assertEquals("旅人", mineNick.getText().toString());
        home.resume();
        assertEquals("阿明", mineNick.getText().toString());
    }

    // Settings: agreement and policy texts; logout keeps master but logs out; logoff clears master; both open Login.
    @Test
    public void settings() {
        // A null intent is enough, since the screen needs no extras.
        SettingActivity s = host.launch(SettingActivity.class, null);
        // The agreement and policy dialogs take their text from string resources. Both agree and
        // disagree close the dialog.
        click(s, R.id.userAgreementLl);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("用户协议", ((TextView) d.findViewById(R.id.textTitleTv)).getText().toString());
        assertEquals(s.getString(R.string.userAgreement), ((TextView) d.findViewById(R.id.textContentTv)).getText().toString());
        click(d.findViewById(R.id.agreeTv));
        assertFalse(d.isShowing());
        click(s, R.id.privacyPolicyLl);
        d = ShadowDialog.getLatestDialog();
        assertEquals(s.getString(R.string.privacyPolice), ((TextView) d.findViewById(R.id.textContentTv)).getText().toString());
        click(d.findViewById(R.id.disagreeTv));
        assertFalse(d.isShowing());

        // Logout keeps the stored user and its id but sets login to false, opens Login and
        // finishes Settings.
        click(s, R.id.logoutLl);
        click(dialogView(R.id.dialogConfirmTv));
        assertFalse(AppUtil.getAppUser().isLogin());
        assertEquals(13800138000L, AppUtil.getAppUser().getUserId());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(s.isFinishing());

        // A new Settings screen is launched because the previous one is finishing.
        s = host.launch(SettingActivity.class, null);
        click(s, R.id.logoffLl);
        click(dialogView(R.id.dialogConfirmTv));
        assertNull(AppUtil.getAppUser());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    // Feedback (from Settings): blank text, then a bad phone, each refused; a good form is accepted and closes.
    @Test
    public void feedback() {
        // The Settings screen is only used to start Feedback, which follow() then launches.
        click(host.launch(SettingActivity.class, null), R.id.feedbackLl);
        FeedbackActivity f = (FeedbackActivity) host.follow().get(0);
        ((EditText) f.findViewById(R.id.feedbackEt)).setText("  ");
        ((EditText) f.findViewById(R.id.phoneEt)).setText("13800138000");
        click(f, R.id.sendTv);
        assertEquals("请输入反馈意见", toast());
        ((EditText) f.findViewById(R.id.feedbackEt)).setText("地图太慢");
        ((EditText) f.findViewById(R.id.phoneEt)).setText("12800138000");
        click(f, R.id.sendTv);
        assertEquals("请输入正确的手机号", toast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.phoneEt)).setText("13800138000");
        click(f, R.id.sendTv);
        assertEquals("已反馈", toast());
        assertTrue(f.isFinishing());
    }

    // Find partner -> profile -> chat: server users, follow toggle in My follow, sending, report, conversation list.
    @Test
    public void partnerProfileChat() {
        // The partner list arrives from the server on a background thread; await gives it up to 5
        // s to reach 20 items.
        FindPartnerActivity p = host.launch(FindPartnerActivity.class, null);
        RecyclerView grid = p.findViewById(R.id.fRlv);
        assertTrue(Host.await(() -> grid.getAdapter().getItemCount() == 20));
        // Opening the first partner is expected to store user 10001 locally as a non-master user.
        click(row(grid, 0));
        UserActivity u = (UserActivity) host.follow().get(0);
        FFUserMo saved = realm.where(FFUserMo.class).equalTo("userId", 10001L).findFirst();
        assertEquals("晴天小雨", saved.getNick());
        assertFalse(saved.isMaster());
        assertEquals("晴天小雨", text(u, R.id.nickTv));
        assertEquals("关注", text(u, R.id.followTv));
        click(u, R.id.followTv);
        assertEquals("已关注", text(u, R.id.followTv));
        // Each call opens a new My follow screen, so the second call sees the list after
        // unfollowing, which is then empty.
        RecyclerView followed = myFollow(p);
        assertEquals(1, followed.getAdapter().getItemCount());
        click(row(followed, 0));
        // next() consumes the profile intent started from the follow row, so a later follow() does
        // not launch it.
        assertEquals(10001L, next().getLongExtra("userId", 0));
        click(u, R.id.followTv);
        assertEquals("关注", text(u, R.id.followTv));
        assertEquals(0, myFollow(p).getAdapter().getItemCount());

        click(u, R.id.chatTv);
        ChatActivity c = (ChatActivity) host.follow().get(0);
        assertEquals("晴天小雨", ((TitleBar) c.findViewById(R.id.titleBar)).getTitleView().getText().toString());
        RecyclerView chat = c.findViewById(R.id.cRlv);
        EditText message = c.findViewById(R.id.messageEt);
        // An empty message is refused with a toast. A sent message is added to the list and the
        // field is cleared.
        click(c, R.id.sendTv);
        assertEquals("输入不能为空", toast());
        assertEquals(0, chat.getAdapter().getItemCount());
        message.setText("你好");
        click(c, R.id.sendTv);
        assertEquals(1, chat.getAdapter().getItemCount());
        assertEquals("", message.getText().toString());
        message.setText("在吗");
        // The keyboard's send action sends as well, and idle lets the posted work run.
        message.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.idle();
        assertEquals(2, chat.getAdapter().getItemCount());
        // The title bar's right item opens a popup menu; its first entry asks for confirmation and
        // then reports the user.
        click(((TitleBar) c.findViewById(R.id.titleBar)).getRightView());
        ((LinearLayout) shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.menuLl)).getChildAt(0).performClick();
        Host.idle();
        click(dialogView(R.id.dialogConfirmTv));
        assertEquals("已举报", toast());

        // The chat above is expected to appear as one conversation, showing the partner's nick and
        // the last message.
        MessageActivity m = host.launch(MessageActivity.class, null);
        RecyclerView conversations = m.findViewById(R.id.mRlv);
        assertEquals(1, conversations.getAdapter().getItemCount());
        View mRow = row(conversations, 0);
        assertTrue(Host.texts(mRow).containsAll(List.of("晴天小雨", "在吗")));
        click(mRow);
        assertEquals(10001L, next().getLongExtra("userId", 0));
    }

    // Find partner: a failed user list is told to the user.
    @Test
    public void partnerListFailure() {
        // With the API pointed at a wrong path, the list request fails. The test waits for the
        // toast and expects the grid to stay empty.
        UrlValueUtils.setApiUrl(server.getUrl() + "/gone");
        FindPartnerActivity p = host.launch(FindPartnerActivity.class, null);
        assertTrue(Host.await(() -> toast() != null));
        assertEquals(0, ((RecyclerView) p.findViewById(R.id.fRlv)).getAdapter().getItemCount());
    }

    // A user not stored locally: the profile's chat and follow do nothing; the conversation row still shows its last message.
    @Test
    public void userNotStoredLocally() {
        // User 424242 is not in Realm. Chat and follow then start no screen and store no FollowMo.
        UserActivity u = host.launch(UserActivity.class, new Intent(Host.app(), UserActivity.class).putExtra("userId", 424242L));
        click(u, R.id.chatTv);
        click(u, R.id.followTv);
        assertNull(next());
        assertTrue(realm.where(FollowMo.class).findAll().isEmpty());

        // The conversation links to its last message through lastChatId 2000, which equals the
        // message's id. The message's chatId 500 equals the conversation's id.
        realm.beginTransaction();
        MessageModel conversation = realm.createObject(MessageModel.class);
        conversation.setId(500);
        conversation.setUserId(13800138000L);
        conversation.setToUserId(424242L);
        conversation.setLastChatId(2000);
        ChatModel last = realm.createObject(ChatModel.class);
        last.setId(2000);
        last.setChatId(500);
        last.setContent("在吗");
        realm.commitTransaction();
        RecyclerView list = host.launch(MessageActivity.class, null).findViewById(R.id.mRlv);
        // With no stored user for the row, the message is expected to be the row's first visible
        // text.
        assertEquals("在吗", Host.texts(row(list, 0)).get(0));
    }

    // Set travel: each missing choice is named in turn; four choices are saved and shown on the next visit.
    @Test
    public void setTravel() {
        SetTravelActivity t = host.launch(SetTravelActivity.class, null);
        // Missing choices are named one at a time, in a fixed order: start location, start time,
        // destination, end time.
        click(t, R.id.startTravelTv);
        assertEquals("请选择出发位置", toast());
        click(t, R.id.startLocationLl);
        click(dialogView(R.id.dialogConfirmTv));
        click(t, R.id.startTravelTv);
        assertEquals("请选择出发时间", toast());
        pickDate(t, R.id.startTimeLl, 5);
        click(t, R.id.startTravelTv);
        assertEquals("请选择目的地位置", toast());
        click(t, R.id.endLocationLl);
        // Province 1 is chosen and its listener is called by hand as well. Confirm then stores the
        // location shown on the next visit.
        Spinner province = dialogView(R.id.provinceSp);
        province.setSelection(1);
        province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
        click(dialogView(R.id.dialogConfirmTv));
        click(t, R.id.startTravelTv);
        assertEquals("请选择结束时间", toast());
        assertFalse(t.isFinishing());
        pickDate(t, R.id.endTimeLl, 8);
        click(t, R.id.startTravelTv);
        assertTrue(t.isFinishing());

        // A new launch is expected to show the four saved choices. The month is shown one-based,
        // so March appears as 3.
        t = host.launch(SetTravelActivity.class, null);
        assertEquals("北京市东城区", text(t, R.id.startLocationTv));
        assertEquals("2024/3/5", text(t, R.id.startTimeTv));
        assertEquals("广州市越秀区", text(t, R.id.endLocationTv));
        assertEquals("2024/3/8", text(t, R.id.endTimeTv));
    }

    // Emergency and Strategy: images come from the init data's staticUrl; strategy entries are not ready yet.
    @Test
    public void emergencyAndStrategy() throws Exception {
        String base = server.getUrl() + "/static/";
        assertEquals(base + "upload/1-1/15949749795041645.jpg",
                glideModel(host.launch(EmergencyActivity.class, null).findViewById(R.id.ePicIv)));
        StrategyActivity s = host.launch(StrategyActivity.class, null);
        assertEquals(base + "upload/100-150/15952156204669431.jpg", glideModel(s.findViewById(R.id.ePicIv)));
        // The toast is reset before each click, so toast() reads this click's toast rather than
        // the last one.
        for (int id : new int[] {R.id.locaRl, R.id.scenicRl, R.id.infoRl}) {
            ShadowToast.reset();
            click(s, id);
            assertEquals("敬请期待", toast());
        }
    }

    // Scenic: the grid shows the map search's Beijing scenic spots.
    @Test
    public void scenic() {
        ScenicActivity s = host.launch(ScenicActivity.class, null);
        RecyclerView grid = s.findViewById(R.id.sRlv);
        // The titles come from the adapter's data, so every item is checked even though only the
        // first row is laid out.
        List<String> titles = ((ScenicAdapter) grid.getAdapter()).getData().stream().map(PoiItem::getTitle).toList();
        assertEquals(List.of("故宫博物院", "八达岭长城", "颐和园", "天坛公园", "北海公园", "圆明园遗址公园", "景山公园", "香山公园"), titles);
        assertEquals(List.of("故宫博物院"), Host.texts(row(grid, 0)));
    }

    /** Clicks as a user would: later than the single-click window of the last click. */
    private static void click(View v) {
        // 1100 ms is past the 1 s window that SingleClickTest shows, so a fast run of test clicks
        // is never dropped. The idle afterwards runs the work the click posted.
        Host.idleFor(1100);
        v.performClick();
        Host.idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int bg(Activity a, int id) {
        // Returns the resource id the background was created from, so it can be compared with
        // R.drawable ids.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static <T extends View> T dialogView(int id) {
        // Always the latest dialog: after one is dismissed it is still returned until another is
        // shown.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String toast() {
        // Null when no toast has been shown, which partnerListFailure waits on.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next() {
        // Takes the next started intent off the queue, or null if there is none, as
        // userNotStoredLocally expects.
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // Idle first so the RecyclerView lays out its rows. A position that is not laid out has no
        // holder, and the access would then throw.
        Host.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void pickDate(Activity a, int rowId, int day) {
        click(a, rowId);
        ((DatePicker) dialogView(R.id.datePicker)).updateDate(2024, 2, day);
        click(dialogView(R.id.dialogConfirmTv));
    }

    /** Opens My follow from find partner's right title item; its list. */
    private RecyclerView myFollow(FindPartnerActivity p) {
        // My follow is opened from the right title item; follow() launches the screen, whose list
        // is returned.
        click(((TitleBar) p.findViewById(R.id.titleBar)).getRightView());
        return ((MyFollowActivity) host.follow().get(0)).findViewById(R.id.followRlv);
    }

    /** What Glide was asked to load into the view. */
    private static Object glideModel(View v) throws Exception {
        // Glide keeps its request in this view tag. Its private "model" field is read by
        // reflection to get what was asked to load.
        Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
