/*
 * A home tab whose only job is navigation. initView registers the five entry views with this
 * fragment's click handling. onClick then maps the tapped view's id to one activity class and
 * starts it. No data is loaded, and the status bar setting is the opposite of the base fragment's
 * default.
 */
package com.teldezo.wscxz.fragment;

import android.view.View;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.activity.EmergencyActivity;
import com.teldezo.wscxz.activity.FindPartnerActivity;
import com.teldezo.wscxz.activity.HomeActivity;
import com.teldezo.wscxz.activity.ScenicActivity;
import com.teldezo.wscxz.activity.SetTravelActivity;
import com.teldezo.wscxz.activity.StrategyActivity;
import com.teldezo.wscxz.common.MyFragment;

/**
 * 必备：五个入口
 */
public class NecessityFragment extends MyFragment<HomeActivity> {

    public static NecessityFragment newInstance() {
        return new NecessityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_necessity;
    }

    @Override
    protected void initView() {
        // These five ids are the only views sent to onClick below.
        setOnClickListener(R.id.partnerTv, R.id.scenicTv, R.id.setTravelTv, R.id.emergencyTv, R.id.strategyTv);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Each registered id opens exactly one activity. The activity is started from this
        // fragment and nothing is passed to it.
        switch (v.getId()) {
            case R.id.partnerTv:
                startActivity(FindPartnerActivity.class);
                break;
            case R.id.scenicTv:
                startActivity(ScenicActivity.class);
                break;
            case R.id.setTravelTv:
                startActivity(SetTravelActivity.class);
                break;
            case R.id.emergencyTv:
                startActivity(EmergencyActivity.class);
                break;
            case R.id.strategyTv:
                startActivity(StrategyActivity.class);
                break;
            // Reached only by a view registered elsewhere with this listener; such a click is
            // ignored.
            default:
                break;
        }
    }

    /**
     * Inverts whatever the base fragment returns, so a change in MyFragment's default flips this
     * tab too.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 与其他标签页一致：标题栏使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }
}
