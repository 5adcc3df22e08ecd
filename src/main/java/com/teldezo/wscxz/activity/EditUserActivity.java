/*
 * Lets the user view and edit their own profile. initData fills the avatar, nickname, sex, age and
 * city views from AppUtil.getAppUser(). Tapping a row opens an input, select, date or address
 * dialog, or the photo picker. Each confirm callback opens the default Realm and finds the
 * FFUserMo whose master flag is true. It writes the one changed field inside a transaction and
 * closes the Realm, or closes it and returns when no such record exists. The matching label is set
 * from the chosen value, not re-read from storage.
 */
package com.teldezo.wscxz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.activity.photoUtil.PhotoActivity;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.dialog.AddressDialog;
import com.teldezo.wscxz.dialog.DateDialog;
import com.teldezo.wscxz.dialog.InputDialog;
import com.teldezo.wscxz.dialog.SelectDialog;
import com.teldezo.wscxz.http.glide.GlideApp;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.other.AppUtil;
import com.hjq.base.BaseDialog;

import io.realm.Realm;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditUserActivity extends MyActivity {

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

    /**
     * Row containers whose ids are registered as click targets in initView and dispatched by id in
     * onClick; the *Tv views and faceIv above show the current values.
     */
    @BindView(R.id.nickLl)
    LinearLayout nickLl;
    @BindView(R.id.sexLl)
    LinearLayout sexLl;
    @BindView(R.id.ageLl)
    LinearLayout ageLl;
    @BindView(R.id.cityLl)
    LinearLayout cityLl;
    @BindView(R.id.faceLl)
    LinearLayout faceLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        // Registers all five row ids so their taps reach onClick; a row left out here would never
        // open its editor.
        setOnClickListener(R.id.faceLl, R.id.nickLl, R.id.sexLl, R.id.ageLl, R.id.cityLl);
    }

    @Override
    protected void initData() {
        FFUserMo ffUserMo = AppUtil.getAppUser();
        Glide.with(this).load(ffUserMo.getFace()).into(faceIv);
        nickTv.setText(ffUserMo.getNick());
        // Sex code 1 shows as 男 and every other code as 女, matching the codes 1 and 2 written by
        // the sex dialog below.
        sexTv.setText(ffUserMo.getSex() == 1 ? "男" : "女");
        // A stored age of 28 is shown as 28岁.
        ageTv.setText(ffUserMo.getAge() + "岁");
        cityTv.setText(ffUserMo.getCity());
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        // Closes the screen when the title bar's left button is pressed.
        finish();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // Keeps a reference to the activity because inside the anonymous photo listener below,
        // this refers to the listener, while GlideApp.with needs the activity.
        EditUserActivity that = this;
        switch (v.getId()) {
            case R.id.nickLl:
                // The dialog opens prefilled with the current nickname from AppUtil.getAppUser().
                new InputDialog.Builder(this)
                        .setTitle("修改昵称")
                        .setContent(AppUtil.getAppUser().getNick())
                        .setHint("请输入你的昵称")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // The label is set before the Realm lookup, so it shows the new
                                // text even when no master record is found and nothing is saved.
                                nickTv.setText(content);
                                Realm realm = Realm.getDefaultInstance();
                                // All five callbacks locate the record to change the same way: the
                                // first FFUserMo whose master field is true.
                                FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("master", true).findFirst();
                                // Every early return closes the Realm first, so each
                                // getDefaultInstance here is matched by a close on every path.
                                if (ffUserMo == null) {
                                    realm.close();
                                    return;
                                }
                                // Realm only allows changes to a managed object between
                                // beginTransaction and commitTransaction; a setter called outside
                                // one throws.
                                realm.beginTransaction();
                                ffUserMo.setNick(content);
                                realm.commitTransaction();
                                realm.close();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Cancelling any editor only shows a toast; no stored value or
                                // label changes.
                                toast("取消修改");
                            }
                        })
                        .show();
                break;
            case R.id.sexLl:
                // The list order fixes the stored codes: 男 is index 0 and 女 is index 1.
                new SelectDialog.Builder(this)
                        .setTitle("请选择你的性别")
                        // 数据
                        .setList("男", "女")
                        // 设置单选
                        .setSingleSelect()
                        // 设置选中
                        .setSelect(0)
                        // 监听器
                        .setListener(new SelectDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                // The map is keyed by list index, with the chosen label as its
                                // value; each entry is saved and then shown in turn.
                                Set<Map.Entry<Integer, String>> entries = data.entrySet();
                                for (Map.Entry<Integer, String> entry : entries) {
                                    Realm realm = Realm.getDefaultInstance();
                                    FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("master", true).findFirst();
                                    if (ffUserMo == null) {
                                        realm.close();
                                        return;
                                    }
                                    realm.beginTransaction();
                                    // Stores the index plus one, so 男 at index 0 becomes 1 and 女
                                    // at index 1 becomes 2, the codes initData reads back.
                                    ffUserMo.setSex(entry.getKey()+1);
                                    realm.commitTransaction();
                                    realm.close();
                                    sexTv.setText(entry.getValue());
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                toast("取消修改");
                            }
                        })
                        // 显示对话框
                        .show();
                break;
            case R.id.ageLl:
                // 日期对话框
                new DateDialog.Builder(this)
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // Age is the difference of calendar years only, with month and day
                                // ignored: if the current year is N, any date in year N−30 gives
                                // 30, and a year after N gives a negative number.
                                int age = Calendar.getInstance().get(Calendar.YEAR) - year;
                                Realm realm = Realm.getDefaultInstance();
                                FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("master", true).findFirst();
                                if (ffUserMo == null) {
                                    realm.close();
                                    return;
                                }
                                realm.beginTransaction();
                                ffUserMo.setAge(age);
                                realm.commitTransaction();
                                realm.close();
                                ageTv.setText(age + "岁");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                toast("取消修改");
                            }
                        })
                        .show();
                break;
            case R.id.cityLl:
                new AddressDialog.Builder(this)
                        // 标题可自定义
                        .setTitle(getString(R.string.address_title))
                        .setListener(new AddressDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                                Realm realm = Realm.getDefaultInstance();
                                FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("master", true).findFirst();
                                if (ffUserMo == null) {
                                    realm.close();
                                    return;
                                }
                                realm.beginTransaction();
                                // Province, city and area are joined with no separator, so parts
                                // A, B and C are both stored and shown as ABC.
                                ffUserMo.setCity(province + city + area);
                                realm.commitTransaction();
                                realm.close();
                                cityTv.setText(province + city + area);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                toast("取消修改");
                            }
                        })
                        .show();
                break;
            case R.id.faceLl:
                // 选择图片后更新头像
                PhotoActivity.start(this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // Only the first selected path is used, both for the centre-cropped avatar
                        // and for the stored face value; an empty list would make get(0) throw.
                        GlideApp.with(that).load(data.get(0)).centerCrop().into(faceIv);
                        Realm realm = Realm.getDefaultInstance();
                        FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("master", true).findFirst();
                        if (ffUserMo == null) {
                            realm.close();
                            return;
                        }
                        realm.beginTransaction();
                        ffUserMo.setFace(data.get(0));
                        realm.commitTransaction();
                        realm.close();
                    }

                    @Override
                    public void onCancel() {
                        toast("取消修改");
                    }
                });
                break;
            default:
                break;
        }
    }
}
