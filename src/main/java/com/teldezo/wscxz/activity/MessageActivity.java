/*
 * Lists the app user's conversations from Realm. It selects the MessageModel rows whose userId is
 * that user's id, and reloads them on every resume. Tapping a row opens ChatActivity with the
 * row's toUserId, the other side of the conversation.
 */
package com.teldezo.wscxz.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.adapter.MessageAdapter;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.model.MessageModel;
import com.teldezo.wscxz.other.AppUtil;
import com.hjq.base.BaseAdapter;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The app user's conversations; a row opens the chat with that user.
 */
public class MessageActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.mRlv)
    RecyclerView mRlv;

    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        // A vertical list with one conversation per row.
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this);
        adapter.setOnItemClickListener(this);
        mRlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The query results are copied into an ArrayList, so the adapter gets a plain list that is
        // replaced in full on each reload.
        adapter.setData(new ArrayList<>(Realm.getDefaultInstance().where(MessageModel.class)
                .equalTo("userId", AppUtil.getAppUser().getUserId()).findAll()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return from a chat, so the last message is current.
        initData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The position comes from the adapter's current list, so a row opens the conversation it
        // shows.
        ChatActivity.jump(this, adapter.getItem(position).getToUserId());
    }
}
