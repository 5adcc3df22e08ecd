/*
 * Guide screen that loads one image from the static address in the stored init response, with its
 * corners rounded to 15 dp. It answers taps on its three views with the same placeholder toast.
 */
package com.teldezo.wscxz.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.other.AppUtil;

public class StrategyActivity extends MyActivity {
    @BindView(R.id.ePicIv)
    ImageView ePicIv;

    public StrategyActivity() {
    }

    protected int getLayoutId() {
        return R.layout.activity_strategy;
    }

    protected void initView() {
        this.setOnClickListener(new int[]{R.id.locaRl, R.id.scenicRl, R.id.infoRl});
    }

    protected void initData() {
        // applyDimension converts 15 dp to pixels for the screen density because RoundedCorners
        // takes pixels, e.g. 15 × 3.0 = 45 px at density 3.0.
        Glide.with(this).load(AppUtil.getInitDataResponse().getStaticUrl() + "upload/100-150/15952156204669431.jpg").transform(new RoundedCorners((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, this.getResources().getDisplayMetrics()))).into(this.ePicIv);
    }

    public void onClick(View v) {
        int id = v.getId();
        switch(id) {
        // All three ids fall through to one toast.
        case R.id.infoRl:
        case R.id.locaRl:
        case R.id.scenicRl:
            this.toast("敬请期待");
            break;
        }

    }
}
