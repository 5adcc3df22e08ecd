/*
 * A chat screen shows the stored messages between the app's user and another user, and stores new
 * ones as they are typed. jump passes the other user's id as an extra. initView opens a Realm
 * instance, loads both users and sets up the list. initData then finds or creates the conversation
 * record, loads its chat rows and wires the keyboard send action. The send button and the keyboard
 * action each write a chat row in a transaction and refresh the list. The title bar's right action
 * offers a report dialog. The shared Realm instance is closed in onDestroy.
 */
package com.teldezo.wscxz.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.adapter.ChatAdapter;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.dialog.MessageDialog;
import com.teldezo.wscxz.model.ChatModel;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.model.MessageModel;
import com.teldezo.wscxz.other.AppUtil;
import com.teldezo.wscxz.other.ScreenUtil;
import com.teldezo.wscxz.other.SpacesItemDecoration;
import com.teldezo.wscxz.popup.MenuPopup;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChatActivity extends MyActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.messageEt)
    EditText messageEt;
    @BindView(R.id.sendCv)
    CardView sendCv;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.sendLl)
    LinearLayout sendLl;

    /**
     * Opened in initView and closed in onDestroy; every query and write on this screen goes
     * through it.
     */
    private Realm realm;
    /**
     * Id of the other party, read from the intent extra; it is -1 when the extra is absent.
     */
    private long userId;
    /**
     * The app's own user from AppUtil; its id is stored as the sender on each chat row written
     * here.
     */
    private FFUserMo user;
    /**
     * The other party's stored record, used for the title and as the conversation's receiver.
     */
    private FFUserMo userModel;
    /**
     * Conversation record linking the two users; its id is the chatId value that groups ChatModel
     * rows.
     */
    private MessageModel messageModel;
    private ChatAdapter chatAdapter;

    /**
     * Starts this screen for the given user; the id travels as the "userId" long extra that
     * initView reads back.
     */
    public static void jump(Context context, long userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Routes taps on the send text to onClick below.
        setOnClickListener(R.id.sendTv);

        userId = getIntent().getLongExtra("userId", -1L);
        realm = Realm.getDefaultInstance();
        user = AppUtil.getAppUser();
        // findFirst gives null when no stored user has this id, which is why the title is set only
        // under a null check.
        userModel = realm.where(FFUserMo.class).equalTo("userId", userId).findFirst();

        cRlv.setLayoutManager(new LinearLayoutManager(this));//设置垂直线性布局管理器
        chatAdapter = new ChatAdapter(this);
        cRlv.setAdapter(chatAdapter);

        // A 15 dp margin on each side, converted to pixels for the item decoration.
        int left = ScreenUtil.dip2px(this, 15);
        int right = ScreenUtil.dip2px(this, 15);
        cRlv.addItemDecoration(new SpacesItemDecoration(left, right));

        if (userModel != null) {
            titleBar.setTitle(userModel.getNick());
        }
    }

    @Override
    protected void initData() {
        // Matches only the direction where the app user is sender and the other party is receiver.
        messageModel = realm.where(MessageModel.class).equalTo("userId", user.getUserId()).
                equalTo("toUserId", userModel.getUserId()).findFirst();
        if (messageModel == null) {
            // A new conversation id is 500 plus the number of stored conversations; with 3 stored
            // it gets 503, and with none it gets 500.
            int id = 500;
            if (realm.where(MessageModel.class).findAll() != null && realm.where(MessageModel.class).findAll().size() != 0) {
                id = 500 + realm.where(MessageModel.class).findAll().size();
            } else {
                id = 500;
            }
            // createObject and the setters must run inside a write transaction, which is committed
            // before the id is used in the query below.
            realm.beginTransaction();
            messageModel = realm.createObject(MessageModel.class);
            messageModel.setId(id);
            messageModel.setCreateTime(System.currentTimeMillis());
            messageModel.setUserId(user.getUserId());
            messageModel.setToUserId(userModel.getUserId());
            realm.commitTransaction();
        }
        // Loads every chat row whose chatId equals this conversation's id and hands them to the
        // adapter.
        RealmResults<ChatModel> models = realm.where(ChatModel.class).equalTo("chatId", messageModel.getId()).findAll();
        chatAdapter.setData(models);

        // Lets the keyboard's send or done action, or an Enter press, store a message the same way
        // the send button does.
        messageEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             * @param textView 当前正在编辑的view
             * @param actionId 编辑器动作
             * @param keyEvent 当前事件
             * @return 是否消费该事件
             */
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Enter counts only on its key-down event, so a single press is not handled again
                // on key-up.
                if (actionId == EditorInfo.IME_ACTION_SEND //IME键盘的input系列Action，且action是IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                        && KeyEvent.ACTION_DOWN == keyEvent.getAction())) { //键盘是基于回车进行动作的

                    // Blank or whitespace-only input is refused with a toast, and nothing is
                    // stored.
                    if (messageEt.getText().toString().trim().equals("")) {
                        toast("输入不能为空");
                    } else {

                        realm.beginTransaction();
                        // A new row's id is 2000 plus the count of all stored chat rows across
                        // every conversation; with 7 rows stored it gets 2007.
                        int chatId = 2000;
                        if (realm.where(ChatModel.class).findAll() != null && realm.where(ChatModel.class).findAll().size() != 0) {
                            chatId = 2000 + realm.where(ChatModel.class).findAll().size();
                        } else {
                            chatId = 2000;
                        }
                        ChatModel chatModel = realm.createObject(ChatModel.class);
                        chatModel.setId(chatId);
                        // chatId ties the row to this conversation, and userId marks the app user
                        // as its sender.
                        chatModel.setChatId(messageModel.getId());
                        chatModel.setUserId(user.getUserId());
                        chatModel.setContent(messageEt.getText().toString().trim());
                        chatModel.setCreateTime(System.currentTimeMillis());

                        // The conversation keeps the id of its newest row, set in the same
                        // transaction as the row itself.
                        messageModel.setLastChatId(chatId);
                        realm.commitTransaction();

                        // Reloads this conversation's rows and scrolls to the last one, the
                        // message just added, then clears the input.
                        RealmResults<ChatModel> chatModels = realm.where(ChatModel.class).equalTo("chatId", messageModel.getId()).findAll();
                        chatAdapter.setData(chatModels);
                        cRlv.scrollToPosition(chatModels.size() - 1);
                        messageEt.setText("");
                    }
                }

                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendTv:
                // Same empty check, id scheme, transaction and refresh as the keyboard path in
                // initData.
                if (messageEt.getText().toString().trim().equals("")) {
                    toast("输入不能为空");
                } else {

                    realm.beginTransaction();
                    int chatId = 2000;
                    if (realm.where(ChatModel.class).findAll() != null && realm.where(ChatModel.class).findAll().size() != 0) {
                        chatId = 2000 + realm.where(ChatModel.class).findAll().size();
                    } else {
                        chatId = 2000;
                    }
                    ChatModel chatModel = realm.createObject(ChatModel.class);
                    chatModel.setId(chatId);
                    chatModel.setChatId(messageModel.getId());
                    chatModel.setUserId(user.getUserId());
                    chatModel.setContent(messageEt.getText().toString().trim());
                    chatModel.setCreateTime(System.currentTimeMillis());

                    messageModel.setLastChatId(chatId);
                    realm.commitTransaction();

                    RealmResults<ChatModel> models = realm.where(ChatModel.class).equalTo("chatId", messageModel.getId()).findAll();
                    chatAdapter.setData(models);
                    // The list holds at least the row just written, so size minus one is never
                    // negative here.
                    cRlv.scrollToPosition(models.size() - 1);
                    messageEt.setText("");
                }
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        // Opens a one-item menu below the tapped view; choosing the item asks for confirmation in
        // a dialog.
        new MenuPopup.Builder(this)
                .setList(new String[]{"举报"})
                .setListener((popupWindow, position, item) -> {
                    new MessageDialog.Builder(this)
                            // 标题可以不用填写
                            .setTitle("举报")
                            // 内容必须要填写
                            .setMessage("确定举报该用户吗？")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            // 设置 null 表示不显示取消按钮
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Confirming only shows a toast; nothing is stored or sent.
                                    toast("已举报");
                                }

                                // Cancel takes no action here.
                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                })
                .showAsDropDown(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance that getDefaultInstance opened in initView, pairing the one open
        // with one close.
        realm.close();
    }
}
