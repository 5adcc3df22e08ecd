/*
 * Shows one fixed image, loaded from the static base URL in AppUtil.getInitDataResponse() plus a
 * constant upload path.
 */
package com.teldezo.wscxz.activity;

import android.util.TypedValue;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.other.AppUtil;

public class EmergencyActivity extends MyActivity {

    @BindView(R.id.ePicIv)
    ImageView ePicIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_phone;
    }

    @Override
    protected void initView() {
        // The 15 dp corner radius is turned into pixels with the screen density, so at density 2.0
        // the corners round by 30 px.
        Glide.with(this).load(AppUtil.getInitDataResponse().getStaticUrl() + "upload/1-1/15949749795041645.jpg").transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()))).into(ePicIv);
    }

    @Override
    protected void initData() {

    }
}
