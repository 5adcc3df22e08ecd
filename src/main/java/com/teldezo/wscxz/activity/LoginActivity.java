/*
 * Logs in by phone number alone: the checked number becomes the numeric user id. In one Realm
 * transaction it clears every existing master user, finds or creates the FFUserMo for that id, and
 * marks it master and logged in, then opens HomeActivity.
 */
package com.teldezo.wscxz.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.other.StringUtil;

import io.realm.Realm;

/**
 * 登录：手机号即用户 id，登录后该用户成为唯一的 master 用户
 */
public final class LoginActivity extends MyActivity {

    @BindView(R.id.loginPhoneEt)
    EditText loginPhoneEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.loginBtn);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the login button is registered in initView, so other ids are ignored.
        if (v.getId() != R.id.loginBtn) return;
        String phone = loginPhoneEt.getText().toString().trim();
        if (!StringUtil.isMobileNO(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        // The same number always maps to the same id, so logging in again reuses that user's
        // stored FFUserMo.
        long userId = Long.parseLong(phone);
        Realm realm = Realm.getDefaultInstance();
        // One transaction keeps the clearing of old masters and the marking of the new one
        // together.
        realm.beginTransaction();
        // 其他 master 用户全部取消
        for (FFUserMo mo : realm.where(FFUserMo.class).equalTo("master", true).findAll()) {
            mo.setMaster(false);
            mo.setLogin(false);
        }
        FFUserMo userMo = realm.where(FFUserMo.class).equalTo("userId", userId).findFirst();
        // A first-time number creates a user whose nick is the number, e.g. "13800000000".
        if (userMo == null) {
            userMo = realm.createObject(FFUserMo.class);
            userMo.setUserId(userId);
            userMo.setNick(phone);
        }
        userMo.setMaster(true);
        userMo.setLogin(true);
        // Committed before HomeActivity starts, so that screen already sees the new master user.
        realm.commitTransaction();
        startActivity(HomeActivity.class);
        finish();
    }

    @Override
    public boolean isSwipeEnable() {
        return false;
    }
}
