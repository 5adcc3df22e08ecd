/*
 * Shows the privacy consent dialog that AdvertActivity opens when consent is still needed.
 * onCreate builds the whole view tree in code: a full-screen frame holding a white panel with a
 * title, a non-editable text area and a row of reject and agree buttons. The agreement text comes
 * from asset files and is prefixed with the app name. The buttons hand off to RejectClickListener
 * and AgreeClickListener, which receive this activity.
 */
package com.bytedance.sdk.advert;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldezo.wscxz.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PopActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide notify bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout bgLayout = new FrameLayout(this);
        bgLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // #00000000 has zero alpha, so the frame itself draws nothing and the visible panel is the
        // white layout added below.
        bgLayout.setBackgroundColor(Color.parseColor("#00000000"));
        setContentView(bgLayout);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mHeight = dm.heightPixels;
        int mWidth = dm.widthPixels;

        // 创建弹出内容
        LinearLayout layout = new LinearLayout(this);
        // The panel fills the frame less a 50 dp margin on each side; the 100 dp of top and bottom
        // margins and the 100 dp of left and right margins reappear in the size sums below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.bottomMargin = dpToPx(50);
        params.topMargin = dpToPx(50);
        params.leftMargin = dpToPx(50);
        params.rightMargin = dpToPx(50);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        bgLayout.addView(layout);

        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(50)));
        tv.setText("用户隐私保护");
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#000000"));
        layout.addView(tv);

        // Reads costom.txt from assets and falls back to agreement.txt if opening or reading
        // fails; if both fail the text stays empty and the dialog still shows. Each asset is
        // closed once read, or on its error.
        StringBuilder agreeContent = new StringBuilder();
        try (InputStreamReader isr = new InputStreamReader(this.getResources().getAssets().open("costom.txt"));
             BufferedReader br = new BufferedReader(isr)) {
            String line = "";
            while ((line = br.readLine()) != null) {
                // Each line is followed by a newline and two tabs, so every following line starts
                // indented like the opening text.
                agreeContent.append(line);
                agreeContent.append("\n" + "\t\t");
            }
        } catch (Exception e) {
            try (InputStreamReader isr = new InputStreamReader(this.getResources().getAssets().open("agreement.txt"));
                 BufferedReader br = new BufferedReader(isr)) {
                String line = "";
                while ((line = br.readLine()) != null) {
                    agreeContent.append(line);
                    agreeContent.append("\n" + "\t\t");
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        EditText et = new EditText(this);
        et.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                mHeight - dpToPx(190)));
        et.setTextSize(15);
        // Not focusable from touch, so tapping the text does not start editing it.
        et.setFocusableInTouchMode(false);
        et.setTextColor(Color.parseColor("#cc000000"));
        et.setPadding(dpToPx(15), 0, dpToPx(15), 0);
        et.setBackgroundColor(Color.parseColor("#00000000"));
        et.setText(
                "\t\t感谢您对（" + this.getResources().getString(R.string.app_name) + "）的信任，我们将按法律法规要求，采取严格的安全保护措施，保护您的个人隐私信息。在此，我们郑重的提醒您:" + "\n\t\t"
                        + agreeContent);
        layout.addView(et);

        LinearLayout llb = new LinearLayout(this);
        llb.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(llb);

        TextView noTv = new TextView(this);
        // Each button is half the panel's inner width: at 1080 px and density 3.0, (1080 - 300) /
        // 2 = 390 px, so the two buttons fill the row.
        noTv.setLayoutParams(new LinearLayout.LayoutParams((mWidth - dpToPx(100)) / 2, dpToPx(40)));
        noTv.setText("拒绝");
        noTv.setTextColor(Color.parseColor("#cc000000"));
        noTv.setGravity(Gravity.CENTER);
        noTv.setTextSize(15);
        noTv.setBackgroundColor(Color.parseColor("#44cccccc"));
        noTv.setOnClickListener(new RejectClickListener(this));
        llb.addView(noTv);

        TextView okTv = new TextView(this);
        okTv.setLayoutParams(new LinearLayout.LayoutParams((mWidth - dpToPx(100)) / 2, dpToPx(40)));
        okTv.setText("同意");
        okTv.setTextColor(Color.parseColor("#ffffff"));
        okTv.setGravity(Gravity.CENTER);
        okTv.setTextSize(15);
        okTv.setBackgroundColor(Color.parseColor("#ffb200"));
        okTv.setOnClickListener(new AgreeClickListener(this));
        llb.addView(okTv);
    }

    /**
     * Inverse of the pxToDp helpers in the other activities: multiplies by density and rounds,
     * e.g. 50 dp at density 2.75 is 137.5 + 0.5, truncated to 138 px.
     */
    private int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
