/*
 * Shows the users the app user follows, as a three-column grid filled from Realm. Only FollowMo
 * rows owned by the app user with follow set to true are shown, and the list is read again on
 * every resume. Tapping a cell passes that row's toUserId to UserActivity as the "userId" extra.
 */
package com.teldezo.wscxz.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.adapter.FollowUserAdapter;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.model.FollowMo;
import com.teldezo.wscxz.other.AppUtil;
import com.hjq.base.BaseAdapter;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The users the app user follows; a row opens that user's profile.
 */
public class MyFollowActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.followRlv)
    RecyclerView followRlv;

    private FollowUserAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initView() {
        // Three columns per row.
        followRlv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FollowUserAdapter(this);
        adapter.setOnItemClickListener(this);
        followRlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Both filters apply together: rows of other users, and rows whose follow flag is false,
        // are left out, so an undone follow disappears without deleting the row.
        adapter.setData(new ArrayList<>(Realm.getDefaultInstance().where(FollowMo.class)
                .equalTo("userId", AppUtil.getAppUser().getUserId())
                .equalTo("follow", true).findAll()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return from a profile, where the follow may have been undone.
        initData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The value is a long from getToUserId, so it arrives as a long extra.
        Intent intent = new Intent(this, UserActivity.class);
        // UserActivity reads it with getLongExtra("userId", …).
        intent.putExtra("userId", adapter.getItem(position).getToUserId());
        startActivity(intent);
    }
}
