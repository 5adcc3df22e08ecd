/*
 * Profile screen for the user whose id arrives in the "userId" intent extra. initView loads that
 * FFUserMo from Realm and fills the profile views. It also finds the FollowMo linking the current
 * app user to this user, which sets the follow button's label and background. Taps toggle that
 * follow record in a write transaction, creating it on the first follow, or open chat with this
 * user; userMo and followMo are managed objects of the activity's single Realm instance.
 */
package com.teldezo.wscxz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.model.FollowMo;
import com.teldezo.wscxz.other.AppUtil;

import io.realm.Realm;

public class UserActivity extends MyActivity {
    @BindView(R.id.faceIv)
    ImageView faceIv;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.followTv)
    TextView followTv;
    private long userId;
    /**
     * One Realm instance is held for the activity's lifetime and used for both reads and writes;
     * it is closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();
    private FFUserMo userMo;
    private FollowMo followMo;

    public UserActivity() {
    }

    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    protected void initView() {
        this.setOnClickListener(R.id.followTv, R.id.chatTv);
        // A missing extra gives 0, which is then looked up like any other id.
        this.userId = this.getIntent().getLongExtra("userId", 0L);
        this.userMo = this.realm.where(FFUserMo.class).equalTo("userId", this.userId).findFirst();
        // If no user matches the id, nothing is filled in and userMo stays null, so the clicks
        // below do nothing.
        if (this.userMo != null) {
            Glide.with(this).load(this.userMo.getFace()).circleCrop().into(this.faceIv);
            this.nickTv.setText(this.userMo.getNick());
            // Age is joined to "" so setText gets a string; an int would be taken as a string
            // resource id.
            this.ageTv.setText(this.userMo.getAge() + "");
            // sex 1 selects the first label; any other value selects the second.
            this.sexTv.setText(this.userMo.getSex() == 1 ? "男" : "女");
            this.cityTv.setText(this.userMo.getCity());
            // The follow record is keyed by the pair of current user id and viewed user id;
            // findFirst takes the first match.
            this.followMo = this.realm.where(FollowMo.class).equalTo("userId", AppUtil.getAppUser().getUserId()).equalTo("toUserId", this.userMo.getUserId()).findFirst();
            // No record and a record with follow false both show the unfollowed state.
            if (this.followMo != null && this.followMo.isFollow()) {
                this.followTv.setText("已关注");
                this.followTv.setBackgroundResource(R.drawable.bg_follow_t);
            } else {
                this.followTv.setText("关注");
                this.followTv.setBackgroundResource(R.drawable.bg_follow_f);
            }

        }
    }

    protected void initData() {
    }

    @SingleClick
    public void onClick(View v) {
        if (this.userMo == null) return;
        switch(v.getId()) {
        case R.id.chatTv:
            ChatActivity.jump(this, this.userMo.getUserId());
            break;
        case R.id.followTv:
            // Each branch changes the managed FollowMo inside this one transaction; the view
            // updates inside it touch no Realm data.
            this.realm.beginTransaction();
            if (this.followMo == null) {
                // createObject adds a new managed record whose fields are then set, still inside
                // the transaction; keeping it in the field sends the next tap to the toggle
                // branches.
                this.followMo = this.realm.createObject(FollowMo.class);
                this.followMo.setFollow(true);
                this.followMo.setUserId(AppUtil.getAppUser().getUserId());
                this.followMo.setToUserId(this.userMo.getUserId());
                this.followTv.setText("已关注");
                this.followTv.setBackgroundResource(R.drawable.bg_follow_t);
            } else if (!this.followMo.isFollow()) {
                this.followMo.setFollow(true);
                this.followTv.setText("已关注");
                this.followTv.setBackgroundResource(R.drawable.bg_follow_t);
            } else {
                this.followMo.setFollow(false);
                this.followTv.setText("关注");
                this.followTv.setBackgroundResource(R.drawable.bg_follow_f);
            }

            this.realm.commitTransaction();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the instance closes, the managed userMo and followMo can no longer be read, so
        // nothing may use them after this point.
        this.realm.close();
    }
}
