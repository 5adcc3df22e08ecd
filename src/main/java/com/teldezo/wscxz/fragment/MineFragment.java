/*
 * Shows the logged-in user's avatar, nickname, age, sex and city, and opens the settings, edit
 * profile, message and follow screens. initView registers the four clickable ids, and onClick maps
 * each id to an activity. onResume calls initData every time the fragment becomes visible, so
 * changes made on another screen show up on return.
 */
package com.teldezo.wscxz.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.activity.EditUserActivity;
import com.teldezo.wscxz.activity.HomeActivity;
import com.teldezo.wscxz.activity.MessageActivity;
import com.teldezo.wscxz.activity.MyFollowActivity;
import com.teldezo.wscxz.activity.SettingActivity;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.common.MyFragment;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.other.AppUtil;

public class MineFragment extends MyFragment<HomeActivity> {
    @BindView(R.id.faceIv)
    AppCompatImageView faceIv;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.cityTv)
    TextView cityTv;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not only on first load, lets profile edits made in EditUserActivity
        // appear when the user comes back.
        initData();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Only the four ids registered in initView reach this switch with a branch. Any other id
        // falls through to default.
        switch (v.getId()) {
            case R.id.settingTv:
                //设置
                startActivity(SettingActivity.class);
                break;
            case R.id.editTv:
                //编辑
                startActivity(EditUserActivity.class);
                break;
            case R.id.msgLl:
                //消息
                startActivity(MessageActivity.class);
                break;
            case R.id.followLl:
                //我的关注
                startActivity(MyFollowActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.settingTv, R.id.editTv, R.id.msgLl,R.id.followLl);
    }

    @Override
    protected void initData() {
        // With no app user the method returns early and the views keep their previous content.
        FFUserMo userMo = AppUtil.getAppUser();
        if (userMo == null) return;
        //加载头像，并且直接转为圆形图片
        Glide.with(this)
                .load(userMo.getFace())
                .circleCrop()
                .into(faceIv);
        nickTv.setText(userMo.getNick());
        // The age number is followed by "岁", so an age of 25 shows as "25岁".
        ageTv.setText(userMo.getAge()+"岁");
        // Only the value 1 shows "男". Every other value, 0 included, shows "女".
        sexTv.setText(userMo.getSex() == 1 ? "男" : "女");
        cityTv.setText(userMo.getCity());
    }

    /**
     * Returns the negation of the MyFragment value, in the same way as AssistantFragment.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
