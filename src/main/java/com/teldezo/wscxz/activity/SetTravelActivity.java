/*
 * Edits the current user's travel plan: start place, start date, destination and end date.
 * initData loads the user's TravelMo from Realm, creating and committing an empty one on the first
 * visit, copies its four values into string fields and shows the non-blank ones. The address and
 * date dialogs only update those fields and their labels; nothing is saved until the start button,
 * which requires all four to be non-blank, writes them in one transaction and closes the screen.
 * The Realm instance lives from construction until onDestroy.
 */
package com.teldezo.wscxz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.aop.SingleClick;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.dialog.AddressDialog;
import com.teldezo.wscxz.dialog.DateDialog;
import com.teldezo.wscxz.model.TravelMo;
import com.teldezo.wscxz.other.AppUtil;
import com.teldezo.wscxz.other.StringUtil;
import com.hjq.base.BaseDialog;

import io.realm.Realm;

public class SetTravelActivity extends MyActivity {

    @BindView(R.id.startLocationTv)
    TextView startLocationTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endLocationTv)
    TextView endLocationTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    /**
     * Opened with the activity object and closed in onDestroy; travelMo is managed by this
     * instance and may only be changed inside its transactions.
     */
    private Realm realm = Realm.getDefaultInstance();
    private TravelMo travelMo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_travel;
    }

    @Override
    protected void initView() {
        setOnClickListener(
                R.id.startLocationLl,
                R.id.startTimeLl,
                R.id.endLocationLl,
                R.id.endTimeLl,
                R.id.startTravelTv
        );
    }

    /**
     * Pending edits, filled from the stored record in initData and replaced by dialog selections;
     * they reach Realm only when the start button saves them.
     */
    String startLocation = "";
    String endLocation = "";
    String startTime = "";
    String endTime = "";

    @Override
    protected void initData() {
        // Looks the plan up by the logged-in user's id and takes the first match, so each user
        // works with a single record.
        travelMo = realm.where(TravelMo.class).equalTo("userId", AppUtil.getAppUser().getUserId()).findFirst();
        // First visit: createObject must run inside a transaction, and the userId is set in the
        // same transaction so the next query finds this record.
        if (travelMo == null) {
            realm.beginTransaction();
            travelMo = realm.createObject(TravelMo.class);
            travelMo.setUserId(AppUtil.getAppUser().getUserId());
            realm.commitTransaction();
        }
        startLocation = travelMo.getStartLocation();
        startTime = travelMo.getStartTime();
        endLocation = travelMo.getEndLocation();
        endTime = travelMo.getEndTime();
        // Labels change only for non-blank values, so empty stored fields leave the layout's own
        // text in place.
        if (StringUtil.isNotBlank(startLocation)) startLocationTv.setText(startLocation);
        if (StringUtil.isNotBlank(endLocation)) endLocationTv.setText(endLocation);
        if (StringUtil.isNotBlank(startTime)) startTimeTv.setText(startTime);
        if (StringUtil.isNotBlank(endTime)) endTimeTv.setText(endTime);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startLocationLl:
                // The chosen city and area are joined without a separator and the province is
                // dropped, e.g. city "X" and area "Y" become "XY". Cancelling leaves the earlier
                // value.
                new AddressDialog.Builder(this).setTitle(getString(R.string.address_title))
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                                startLocation = city + area;
                                startLocationTv.setText(city + area);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.startTimeLl:
                new DateDialog.Builder(this)
                        .setTitle(getString(R.string.date_title))
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // The date is built as year/month/day with no zero padding, e.g.
                                // month 3 and day 7 end in "/3/7"; the string is stored as is, not
                                // parsed.
                                startTime = year + "/" + month + "/" + day;
                                startTimeTv.setText(year + "/" + month + "/" + day);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.endLocationLl:
                new AddressDialog.Builder(this).setTitle(getString(R.string.address_title))
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                                // Same joining as the start address: city plus area, province
                                // dropped.
                                endLocation = city + area;
                                endLocationTv.setText(city + area);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.endTimeLl:
                new DateDialog.Builder(this)
                        .setTitle(getString(R.string.date_title))
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // Same unpadded year/month/day format as the start date.
                                endTime = year + "/" + month + "/" + day;
                                endTimeTv.setText(year + "/" + month + "/" + day);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.startTravelTv:
                // Checks run in the order start place, start time, destination, end time; the
                // first blank one shows its message and returns without saving anything.
                if (StringUtil.isBlank(startLocation)) {
                    toast("请选择出发位置");
                    return;
                }
                if (StringUtil.isBlank(startTime)) {
                    toast("请选择出发时间");
                    return;
                }
                if (StringUtil.isBlank(endLocation)) {
                    toast("请选择目的地位置");
                    return;
                }
                if (StringUtil.isBlank(endTime)) {
                    toast("请选择结束时间");
                    return;
                }
                // All four values are written in one transaction, so the stored plan is updated as
                // a whole.
                realm.beginTransaction();
                travelMo.setStartLocation(startLocation);
                travelMo.setStartTime(startTime);
                travelMo.setEndLocation(endLocation);
                travelMo.setEndTime(endTime);
                realm.commitTransaction();
                // The screen closes only after the commit, so the saved plan is what the previous
                // screen can read.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the getDefaultInstance call made when the field was initialised.
        realm.close();
    }
}
