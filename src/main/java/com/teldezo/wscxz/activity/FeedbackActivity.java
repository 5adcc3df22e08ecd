/*
 * Checks a feedback form when send is tapped: the trimmed feedback text must be non-empty and the
 * trimmed phone number must pass StringUtil.isMobileNO.
 */
package com.teldezo.wscxz.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.other.StringUtil;

public class FeedbackActivity extends MyActivity {

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.feedbackEt)
    EditText feedbackEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.sendTv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendTv:
                // Feedback is checked before the phone, so with both fields bad only the feedback
                // prompt appears; when both pass, a confirmation toast shows and the screen
                // closes.
                if(feedbackEt.getText().toString().trim().equals("")){
                    toast("请输入反馈意见");
                    return;
                }
                if(!StringUtil.isMobileNO(phoneEt.getText().toString().trim())){
                    toast("请输入正确的手机号");
                    return;
                }
                toast("已反馈");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        finish();
    }

    @Override
    protected void initData() {

    }
}
