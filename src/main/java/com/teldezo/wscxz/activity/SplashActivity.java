/*
 * Launch screen that first settles which API base address to use, then sends an app and device
 * report, and only after that plays the Lottie animation whose end routes the user. initData
 * starts initUrl, which reuses a stored address directly. Otherwise checkUrl hands two candidate
 * addresses to GetUrlUtils, whose success callback stores the chosen address, configures EasyHttp
 * and calls loadData through the pending RequestListener. A failed report clears the stored
 * address and restarts initUrl, with the shared checkUrlTimes counter capping the whole sequence.
 */
package com.teldezo.wscxz.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.common.MyApplication;
import com.teldezo.wscxz.http.geturl.GetUrlUtils;
import com.teldezo.wscxz.http.geturl.UrlValueUtils;
import com.teldezo.wscxz.http.model.RequestHandler;
import com.teldezo.wscxz.http.request.ConfigDataApi;
import com.teldezo.wscxz.http.response.InitDataResponse;
import com.teldezo.wscxz.http.response.NetWordResult;
import com.teldezo.wscxz.http.server.ReleaseServer;
import com.teldezo.wscxz.other.AppConfig;
import com.teldezo.wscxz.other.AppUtil;
import com.teldezo.wscxz.other.ConfigUtils;
import com.teldezo.wscxz.other.GsonUtil;
import com.teldezo.wscxz.other.NetWorkStringUtil;
import com.teldezo.wscxz.other.OsEnum;
import com.teldezo.wscxz.other.SystemUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class SplashActivity extends MyActivity {
    @BindView(R.id.iv_splash_lottie)
    LottieAnimationView mLottieView;
    private final String A_URL = "https://config-a.example/icon/config-a.jpg";
    private final String B_URL = "https://config-b.example/icon/config-b.jpg";
    /**
     * Attempt counter starting at 1; both checkUrl and loadData's onFail add one, and each gives
     * up once the value passes 6.
     */
    public int checkUrlTimes = 1;
    /**
     * Holds the listener from the latest checkUrl call; urlListener reads it when GetUrlUtils
     * answers, so it must be set before that check starts.
     */
    public SplashActivity.RequestListener requestListener;
    public GetUrlUtils.GetUrlListener urlListener = new GetUrlUtils.GetUrlListener() {
        public void success(String url) {
            Log.e("BaseActivity", "success: " + url);
            // The address is stored before EasyHttp is configured, so a later initUrl finds it
            // non-empty and skips the check.
            UrlValueUtils.setApiUrl(url);
            SplashActivity.this.initEasyHttp();
            SplashActivity.this.requestListener.success();
        }

        public void fail() {
            SplashActivity.this.requestListener.fail();
        }
    };

    public SplashActivity() {
    }

    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    protected void initView() {
        this.mLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            // No stored user, or a user whose login is false, goes to LoginActivity; a logged-in
            // user goes to HomeActivity; finish removes the splash from the back stack.
            public void onAnimationEnd(Animator animation) {
                if (AppUtil.getAppUser() == null) {
                    SplashActivity.this.startActivity(LoginActivity.class);
                    SplashActivity.this.finish();
                } else if (AppUtil.getAppUser().isLogin()) {
                    SplashActivity.this.startActivity(HomeActivity.class);
                    SplashActivity.this.finish();
                } else {
                    SplashActivity.this.startActivity(LoginActivity.class);
                    SplashActivity.this.finish();
                }

            }
        });
    }

    protected void initData() {
        this.initUrl();
    }

    private void initUrl() {
        // An empty address means none has been chosen yet or loadData's failure cleared it, so the
        // two candidates are checked and loadData runs from the success callback after
        // initEasyHttp.
        if (UrlValueUtils.getApiUrl().equals("")) {
            this.checkUrl(A_URL, B_URL, new SplashActivity.RequestListener() {
                public void success() {
                    SplashActivity.this.loadData();
                }

                public void fail() {
                }
            });
        } else {
            this.initEasyHttp();
            this.loadData();
        }

    }

    private void loadData() {
        String channel = SystemUtil.getAppMetaData(MyApplication.getInstance());
        byte os = OsEnum.ANDROID.getType();
        String mac = SystemUtil.getMacAddress(this);
        String osVersion = SystemUtil.getOSVersion();
        // Request fields describe the app build and the device; os is the byte type of
        // OsEnum.ANDROID written as decimal text.
        Map<String, String> map = new HashMap();
        map.put("packName", ConfigUtils.getPackageName(MyApplication.getInstance()));
        map.put("appVersion", ConfigUtils.getVersionName(MyApplication.getInstance()));
        map.put("appChannel", channel);
        map.put("mingcheng", ConfigUtils.getAppName(MyApplication.getInstance()));
        map.put("mac", "" + mac);
        map.put("os", "" + os);
        map.put("osVersion", osVersion);
        // uniqueId is sent only when the stored init response holds a nonzero id; 0 is treated as
        // absent.
        if (AppUtil.getInitDataResponse().getUniqueId() != 0L) {
            map.put("uniqueId", "" + AppUtil.getInitDataResponse().getUniqueId());
        }

        // The map is turned into JSON, passed through NetWorkStringUtil.requestString, and the
        // result is sent as the req field of ConfigDataApi.
        String req = NetWorkStringUtil.requestString(GsonUtil.GsonToString(map));
        EasyHttp.post(this).api(new ConfigDataApi().setReq(req)).request(new HttpCallback<NetWordResult>(this) {
            public void onSucceed(NetWordResult s) {
                InitDataResponse initDataRes = GsonUtil.GsonToBean(s.getData(), InitDataResponse.class);
                // The response is saved before playAnimation, so the routing at animation end runs
                // only after a successful report.
                AppUtil.saveLoadDataResponse(initDataRes);
                SplashActivity.this.mLottieView.playAnimation();
            }

            public void onFail(Exception e) {
                super.onFail(e);
                // Example with no stored address: the first checkUrl raises the counter from 1 to
                // 2 and tries urlA first. A failed report makes it 3, clears the address, and the
                // next checkUrl makes it 4, so urlA leads again. The chain stops when either
                // increment reaches 7.
                ++SplashActivity.this.checkUrlTimes;
                if (SplashActivity.this.checkUrlTimes > 6) {
                    return;
                }

                // Clearing the address forces initUrl back into checkUrl instead of reusing the
                // address whose request just failed.
                UrlValueUtils.setApiUrl("");
                SplashActivity.this.initUrl();
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    public boolean isSwipeEnable() {
        return false;
    }

    public ImmersionBar createStatusBarConfig() {
        // Full screen with the status bar hidden and a transparent navigation bar while the
        // animation plays.
        return super.createStatusBarConfig().fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).transparentNavigationBar();
    }

    public void checkUrl(String urlA, String urlB, SplashActivity.RequestListener requestListener) {
        // The counter rises before the limit test, so the call that makes it 7 returns without
        // checking and without replacing requestListener.
        ++this.checkUrlTimes;
        if (this.checkUrlTimes > 6) {
            return;
        }

        this.requestListener = requestListener;
        // Alternate which address is tried first on each attempt
        if (this.checkUrlTimes % 2 == 0) {
            GetUrlUtils.checkUrl(urlA, urlB, this.urlListener);
        } else {
            GetUrlUtils.checkUrl(urlB, urlA, this.urlListener);
        }

    }

    private void initEasyHttp() {
        ReleaseServer server = new ReleaseServer();
        // Installs the global EasyHttp config: a new OkHttpClient, logging only in debug builds,
        // ReleaseServer, RequestHandler, and a retry count of 3. Both initUrl paths run it before
        // loadData, which posts through EasyHttp.
        EasyConfig.with(new OkHttpClient()).setLogEnabled(AppConfig.isDebug()).setServer(server).setHandler(new RequestHandler()).setRetryCount(3).into();
    }

    /**
     * Callback from checkUrl to its caller: success after the address is stored and EasyHttp is
     * set up, fail when GetUrlUtils reports failure.
     */
    public interface RequestListener {
        void success();

        void fail();
    }
}
