/*
 * Settings screen: five views open feedback, show the privacy policy or user agreement text in a
 * modal dialog, or end the session after a confirmation dialog. Both session-ending paths work the
 * same way. They find the Realm user flagged master and clear one flag in a write transaction:
 * master for account logoff, login for logout. They then start LoginActivity and call
 * ActivityStackManager's finishAllActivities with LoginActivity.class.
 */
package com.teldezo.wscxz.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.dialog.MessageDialog;
import com.teldezo.wscxz.dialog.TextDialog;
import com.teldezo.wscxz.helper.ActivityStackManager;
import com.teldezo.wscxz.model.FFUserMo;
import com.hjq.base.BaseDialog;

import io.realm.Realm;

public class SettingActivity extends MyActivity {
    public SettingActivity() {
    }

    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    protected void initView() {
        // Registers this activity as click handler for the five views; onClick dispatches on their
        // ids, so an id added here needs a matching case there.
        this.setOnClickListener(R.id.feedbackLl, R.id.userAgreementLl, R.id.privacyPolicyLl, R.id.logoffLl, R.id.logoutLl);
    }

    protected void initData() {
    }

    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        switch(id) {
        case R.id.feedbackLl:
            this.startActivity(FeedbackActivity.class);
            break;
        case R.id.logoffLl:
            (new MessageDialog.Builder(this)).setTitle("注销").setMessage("确定注销账号吗？").setConfirm("确定").setCancel("取消").setListener(new MessageDialog.OnListener() {
                public void onConfirm(BaseDialog dialog) {
                    Realm realm = Realm.getDefaultInstance();
                    // Looks up the user whose master flag is true; findFirst returns the first
                    // match.
                    FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("master", true).findFirst();
                    // Realm allows changes to a managed object only inside a write transaction, so
                    // the setter is wrapped in begin and commit; the instance was opened just for
                    // this change and is closed right after.
                    realm.beginTransaction();
                    // Clearing master means the equalTo("master", true) lookup used here no longer
                    // finds this user, while logout below leaves master set and only clears login.
                    ffUserMo.setMaster(false);
                    realm.commitTransaction();
                    realm.close();
                    SettingActivity.this.startActivity(LoginActivity.class);
                    ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                }
            }).show();
            break;
        case R.id.logoutLl:
            (new MessageDialog.Builder(this)).setTitle("退出登录").setMessage("确定退出登录吗？").setConfirm("确定").setCancel("取消").setListener(new MessageDialog.OnListener() {
                public void onConfirm(BaseDialog dialog) {
                    Realm realm = Realm.getDefaultInstance();
                    FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("master", true).findFirst();
                    realm.beginTransaction();
                    // SplashActivity's routing checks isLogin on AppUtil.getAppUser(), so clearing
                    // login sends the next launch to LoginActivity.
                    ffUserMo.setLogin(false);
                    realm.commitTransaction();
                    realm.close();
                    SettingActivity.this.startActivity(LoginActivity.class);
                    ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                }
            }).show();
            break;
        case R.id.privacyPolicyLl:
            this.showPrivacyPolicy();
            break;
        case R.id.userAgreementLl:
            this.showUserAgreement();
        }

    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        this.finish();
    }

    /**
     * Wraps a TextDialog view inside a platform AlertDialog; setCancelable(false) stops back
     * presses and outside taps from closing it, so only the two buttons dismiss it.
     */
    private void showPrivacyPolicy() {
        final TextDialog dialog = new TextDialog(this);
        dialog.setTitle("隐私政策");
        dialog.setContentStr(this.getResources().getString(R.string.privacyPolice));
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alert = builder.setView(dialog).setCancelable(false).create();
        Window window = alert.getWindow();
        // getWindow is read after create(), once the window exists, and its default background is
        // replaced with a transparent color so only the TextDialog view shows.
        window.setBackgroundDrawableResource(R.color.transparent);
        // Agree and disagree both only dismiss the dialog; neither choice is stored.
        dialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        dialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Same construction as showPrivacyPolicy with the user agreement string; the builder calls
     * come in a different order but give the same non-cancelable dialog.
     */
    private void showUserAgreement() {
        final TextDialog dialog = new TextDialog(this);
        dialog.setTitle("用户协议");
        dialog.setContentStr(this.getResources().getString(R.string.userAgreement));
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alert = builder.setCancelable(false).setView(dialog).create();
        Window window = alert.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.agreeTv.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        dialog.disagreeTv.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }
}
