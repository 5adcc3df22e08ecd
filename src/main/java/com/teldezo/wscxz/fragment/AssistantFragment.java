/*
 * Lists the current user's assistant records (AssistantMo) from the default Realm and lets each
 * field of a record be edited through a dialog. initView sets up the RecyclerView, the adapter and
 * the child click ids. initData creates a first record when the user has none, then
 * loadAssistantData copies the query result into the adapter. onRightClick appends a record and
 * reloads the whole list. onChildClick finds the clicked record by id, opens the dialog that
 * matches the clicked view, and on a choice writes the value in a Realm transaction and refreshes
 * that row. The Realm instance opened with the fragment is closed in onDestroy.
 */
package com.teldezo.wscxz.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.activity.HomeActivity;
import com.teldezo.wscxz.adapter.AssistantAdapter;
import com.teldezo.wscxz.common.MyFragment;
import com.teldezo.wscxz.dialog.AddressDialog;
import com.teldezo.wscxz.dialog.DateDialog;
import com.teldezo.wscxz.dialog.InputDialog;
import com.teldezo.wscxz.model.AssistantMo;
import com.teldezo.wscxz.other.AppUtil;
import com.teldezo.wscxz.other.ScreenUtil;
import com.teldezo.wscxz.other.SpacesItemDecoration;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 助理
 */
public class AssistantFragment extends MyFragment<HomeActivity> implements BaseAdapter.OnChildClickListener {
    @BindView(R.id.aRlv)
    RecyclerView aRlv;
    /**
     * Holds a plain copy of the query results; onChildClick reads the id of the item at the
     * clicked position from this list.
     */
    private AssistantAdapter assistantAdapter;
    /**
     * Opened in the field initializer, so it exists from construction and is closed in onDestroy.
     * Realm instances are tied to the thread that opened them, so every query and transaction here
     * must run on that thread.
     */
    private Realm realm = Realm.getDefaultInstance();

    public static AssistantFragment newInstance() {
        return new AssistantFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The adapter must be created here before any click ids are registered on it, and initData
        // later fills it through setData.
        aRlv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        assistantAdapter = new AssistantAdapter(getAttachActivity());
        //设置Item日期点击监听的点击事件
        assistantAdapter.setOnChildClickListener(R.id.dateTv, this);
        //设置Item天气点击监听的点击事件
        assistantAdapter.setOnChildClickListener(R.id.weatherTv, this);
        // chooseWeatherTv opens the same six-choice weather dialog as weatherTv in onChildClick,
        // so either view changes the same weather value.
        assistantAdapter.setOnChildClickListener(R.id.chooseWeatherTv, this);
        // The remaining ids each have their own branch in onChildClick: consumption, city, hotel
        // and travel note.
        assistantAdapter.setOnChildClickListener(R.id.consumptionLl, this);
        assistantAdapter.setOnChildClickListener(R.id.cityLl, this);
        assistantAdapter.setOnChildClickListener(R.id.hotelLl, this);
        assistantAdapter.setOnChildClickListener(R.id.travelNoteLl, this);
        aRlv.setAdapter(assistantAdapter);

        // Both spacings are given as 20 and 15 and converted with ScreenUtil.dip2px against the
        // attached activity before SpacesItemDecoration receives them.
        int itemSpacingHorizontal = ScreenUtil.dip2px(getAttachActivity(), 20);
        int itemSpacingVertical = ScreenUtil.dip2px(getAttachActivity(), 15);
        //列表项之间的间距
        aRlv.addItemDecoration(new SpacesItemDecoration(itemSpacingHorizontal, itemSpacingVertical));
    }

    @Override
    protected void initData() {
        // Only records whose userId equals the current app user's id are read. getAppUser() is
        // dereferenced directly, so a logged-in user is a precondition here.
        RealmResults<AssistantMo> realmResults=realm.where(AssistantMo.class)
                .equalTo("userId", AppUtil.getAppUser().getUserId())
                .findAll();
        // Copying the RealmResults into an ArrayList fixes which records are in the list. The
        // elements are still managed Realm objects, so their field values follow committed writes.
        List<AssistantMo> dataList = new ArrayList<>(realmResults);
        // When the user has no records yet, one empty record is created so the list always shows
        // at least one row after initData.
        if (dataList.size() <= 0) {
            realm.beginTransaction();
            AssistantMo assistantMo = realm.createObject(AssistantMo.class);
            // The id is the current time in milliseconds. Records are later found by this id in
            // onChildClick. Fields other than id and userId are left at their Realm defaults.
            assistantMo.setId(System.currentTimeMillis());
            assistantMo.setUserId(AppUtil.getAppUser().getUserId());
            realm.commitTransaction();
        }
        // The query runs again after the possible insert, so the new record appears in the
        // adapter.
        loadAssistantData();
    }

    /**
     * 获取助理的数据
     */
    private void loadAssistantData() {
        RealmResults<AssistantMo> realmResults=realm.where(AssistantMo.class)
                .equalTo("userId", AppUtil.getAppUser().getUserId())
                .findAll();
        List<AssistantMo> dataList = new ArrayList<>(realmResults);
        // setData replaces the adapter's whole list rather than appending to it.
        assistantAdapter.setData(dataList);
    }

    /**
     * Returns the opposite of whatever MyFragment returns, so the result depends on the superclass
     * default.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * Adds a new empty record for the current user and then reloads the full list. The insert and
     * the id count happen inside one transaction.
     */
    @Override
    public void onRightClick(View view) {
        realm.beginTransaction();
        AssistantMo assistantMo=realm.createObject(AssistantMo.class);
        assistantMo.setUserId(AppUtil.getAppUser().getUserId());
        // The count is taken across all users' records and inside the same transaction, so it
        // already includes the object just created. For example, with 3 existing records in the
        // Realm, the new one gets id 4.
        assistantMo.setId(realm.where(AssistantMo.class).findAll().size());
        assistantMo.setWeather(0);     //0代表空
        // The strings are set to empty text explicitly. A record created by initData leaves these
        // fields at the Realm default instead.
        assistantMo.setNote("");
        assistantMo.setConsumption("");
        assistantMo.setHotel("");
        assistantMo.setCity("");
        assistantMo.setDate("");
        realm.commitTransaction();
        //更新数据
        RealmResults<AssistantMo> realmResults=realm.where(AssistantMo.class)
                .equalTo("userId", AppUtil.getAppUser().getUserId())
                .findAll();
        // The same userId query as loadAssistantData is used, and the adapter list is replaced
        // with the fresh copy.
        List<AssistantMo> dataList = new ArrayList<>(realmResults);
        assistantAdapter.setData(dataList);
    }

    /**
     * {@link BaseAdapter.OnChildClickListener}
     *
     * @param recyclerView RecyclerView对象
     * @param childView    被点击的控件对象
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The record is looked up by the id of the row at position. The query has no userId
        // filter, and findFirst returns the first record with that id.
        AssistantMo assistantMo=realm.where(AssistantMo.class)
                .equalTo("id", assistantAdapter.getData().get(position).getId()).findFirst();
        // When no record matches, the click is ignored and no dialog opens.
        if (assistantMo == null) return;
        // Each case opens a dialog whose callbacks capture assistantMo and the position from this
        // click. Each callback writes one field and then calls setItem at that same position.
        switch (childView.getId()) {
            // The weather dialog offers codes 1 to 6 through weather1Tv to weather6Tv. dismissTv
            // closes it without a write, so a weather of 0, the empty value, stays unchanged.
            case R.id.weatherTv:
                //选择天气
                new BaseDialog.Builder<>(getAttachActivity())
                        .setContentView(R.layout.dialog_weather)
                        .setOnClickListener(R.id.dismissTv, (dialog, view) -> dialog.dismiss())
                        .setOnClickListener(R.id.weather1Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // A managed Realm object can only be modified inside a write
                                // transaction, so every setter call is wrapped in begin and
                                // commit.
                                realm.beginTransaction();
                                assistantMo.setWeather(1);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                // The weather dialog closes itself only after the value is stored
                                // and the row is refreshed.
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather2Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(2);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather3Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(3);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather4Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(4);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather5Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(5);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather6Tv, new BaseDialog.OnClickListener() {
                            // Same pattern as the buttons above, writing code 6, the highest
                            // weather value this dialog offers.
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(6);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            // This branch is a copy of the weatherTv branch: same layout, same codes 1 to 6, same
            // refresh of the clicked row.
            case R.id.chooseWeatherTv:
                //选择天气
                new BaseDialog.Builder<>(getAttachActivity())
                        .setContentView(R.layout.dialog_weather)
                        .setOnClickListener(R.id.dismissTv, (dialog, view) -> dialog.dismiss())
                        .setOnClickListener(R.id.weather1Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(1);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather2Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(2);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather3Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(3);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather4Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(4);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather5Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(5);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.weather6Tv, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                realm.beginTransaction();
                                assistantMo.setWeather(6);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            // The input dialog opens with the stored consumption text as its content. Confirming
            // stores the entered text as it is, empty text included, and cancelling writes
            // nothing.
            case R.id.consumptionLl:
                //修改
                new InputDialog.Builder(getAttachActivity())
                        .setTitle("今天消费")
                        .setContent(assistantMo.getConsumption())
                        .setHint("")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog,final String content) {
                                realm.beginTransaction();
                                assistantMo.setConsumption(content);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            // Same flow as consumption, applied to the hotel field.
            case R.id.hotelLl:
                //修改
                new InputDialog.Builder(getAttachActivity())
                        .setTitle("酒店名称")
                        .setContent(assistantMo.getHotel())
                        .setHint("")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog,final String content) {
                                realm.beginTransaction();
                                assistantMo.setHotel(content);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            // Same flow as consumption, applied to the travel note field.
            case R.id.travelNoteLl:
                //修改
                new InputDialog.Builder(getAttachActivity())
                        .setTitle("旅行日志")
                        .setContent(assistantMo.getNote())
                        .setHint("")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog,final String content) {
                                realm.beginTransaction();
                                assistantMo.setNote(content);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            // The address picker reports province, city and area, but only city and area are
            // stored.
            case R.id.cityLl:
                //选择自定义地址
                AddressDialog.Builder addressBuilder = new AddressDialog.Builder(getAttachActivity());
                addressBuilder.setTitle(getString(R.string.address_title));
                addressBuilder.setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        realm.beginTransaction();
                        // City and area are joined with no separator and the province is dropped.
                        // For example, city "CityA" with area "AreaB" is stored as "CityAAreaB".
                        assistantMo.setCity(city + area);
                        realm.commitTransaction();
                        //更新指定位置的localAssistantMo数据
                        assistantAdapter.setItem(position, assistantMo);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
                addressBuilder.show();
                break;
            // The picked date is stored as text rather than as a date value.
            case R.id.dateTv:
                //选择自定义日期
                DateDialog.Builder dateBuilder = new DateDialog.Builder(getAttachActivity());
                dateBuilder.setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                realm.beginTransaction();
                                // The parts are joined with slashes and no zero padding, so a
                                // month of 3 and a day of 5 are written as 3 and 5, not 03 and 05.
                                assistantMo.setDate(year + "/" + month + "/" + day);
                                realm.commitTransaction();
                                //更新指定位置的localAssistantMo数据
                                assistantAdapter.setItem(position, assistantMo);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).show();
                break;
            // Ids without a case are ignored, so a registered id with no branch here does nothing.
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant;
    }

    /**
     * Closes the Realm opened when the fragment was constructed. After this, the realm field must
     * not be used, including from a dialog callback that is still pending.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
