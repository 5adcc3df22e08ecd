/*
 * Lists other users in a two-column grid and opens a user's page on tap. initData posts one page
 * request through UserListApi and gives the parsed UserVo list to the adapter. A tap copies that
 * user into the local Realm as an FFUserMo when no record with the same userId exists. It then
 * starts UserActivity with the userId as an extra. The title bar's right button opens
 * MyFollowActivity.
 */
package com.teldezo.wscxz.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.adapter.UserListAdapter;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.http.request.CommonParams;
import com.teldezo.wscxz.http.request.UserListApi;
import com.teldezo.wscxz.http.response.NetWordResult;
import com.teldezo.wscxz.http.response.UserVo;
import com.teldezo.wscxz.model.FFUserMo;
import com.teldezo.wscxz.other.GsonUtil;
import com.teldezo.wscxz.other.NetWorkStringUtil;
import com.teldezo.wscxz.other.ScreenUtil;
import com.teldezo.wscxz.other.SpacesItemDecoration;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

public class FindPartnerActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.fRlv)
    RecyclerView fRlv;

    private UserListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_partner;
    }

    @Override
    protected void initView() {
        fRlv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new UserListAdapter(this);
        adapter.setOnItemClickListener(this);
        fRlv.setAdapter(adapter);
        // Both values passed to SpacesItemDecoration are 10 dp converted to pixels.
        int space = ScreenUtil.dip2px(this, 10);
        int halfSpace = ScreenUtil.dip2px(this, 10);
        fRlv.addItemDecoration(new SpacesItemDecoration(space, halfSpace));
    }

    @Override
    protected void initData() {
        loadUserData();
    }

    private void loadUserData() {
        // Asks for page 1 of 20 users with sex set to 0, added on top of the shared common
        // parameters; the map is turned into JSON, then into the request string by
        // NetWorkStringUtil.
        Map<String, String> commonParams = CommonParams.commonParams();
        commonParams.put("size", "20");
        commonParams.put("page", "1");
        commonParams.put("sex", "0");
        String jsonString = GsonUtil.GsonToString(commonParams);
        String postString = NetWorkStringUtil.requestString(jsonString);
        EasyHttp.post( this)
                .api(new UserListApi().setReq(postString))
                .request(new HttpCallback<NetWordResult>(this) {
                    @Override
                    public void onSucceed(NetWordResult result) {
                        // The result's data is parsed as a JSON list of UserVo and replaces the
                        // adapter contents.
                        List<UserVo> userVos = GsonUtil.GsonToList(result.getData(), UserVo.class);
                        adapter.setData(userVos);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The screen's own handling shows the reason as a toast.
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        startActivity(MyFollowActivity.class);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, UserActivity.class);
        // The position indexes the adapter's current data list, which is what the grid shows.
        UserVo userVo = adapter.getData().get(position);

        Realm realm = Realm.getDefaultInstance();
        // The lookup and any creation share one transaction, since createObject and the setters
        // need an open write transaction.
        realm.beginTransaction();
        FFUserMo ffUserMo = realm.where(FFUserMo.class).equalTo("userId",userVo.getUserId()).findFirst();
        // An existing record with this userId is left as it is, so fields saved by an earlier tap
        // are not refreshed from the new UserVo.
        if(ffUserMo==null){
            ffUserMo = realm.createObject(FFUserMo.class);
            ffUserMo.setUserId(userVo.getUserId());
            ffUserMo.setAge(userVo.getAge());
            ffUserMo.setCity(userVo.getCity());
            ffUserMo.setSex(userVo.getSex());
            ffUserMo.setNick(userVo.getNick());
            ffUserMo.setFace(userVo.getFace());
        }
        realm.commitTransaction();
        realm.close();
        intent.putExtra("userId",userVo.getUserId());
        startActivity(intent);
    }
}
