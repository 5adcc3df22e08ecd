/*
 * Hosts the app's four main tabs in a ViewPager driven by a bottom navigation bar. Pages are
 * switched by fragment class, and key events go to the current fragment first. The bar hides while
 * the soft keyboard is open. A cache folder is cleared on every resume, and an update dialog shows
 * when the init data asks for it. Leaving the app takes a double back press.
 */
package com.teldezo.wscxz.activity;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.common.MyFragment;
import com.teldezo.wscxz.fragment.AssistantFragment;
import com.teldezo.wscxz.fragment.MineFragment;
import com.teldezo.wscxz.fragment.NecessityFragment;
import com.teldezo.wscxz.fragment.NotesFragment;
import com.teldezo.wscxz.helper.ActivityStackManager;
import com.teldezo.wscxz.helper.DoubleClickHelper;
import com.teldezo.wscxz.other.AppUtil;
import com.teldezo.wscxz.other.DeleteDir;
import com.teldezo.wscxz.other.KeyboardWatcher;
import com.teldezo.wscxz.update.UpdateDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseFragmentAdapter;

/**
 *    desc   : 首页界面
 */
public final class HomeActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener,
                                                              BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;

    private BaseFragmentAdapter<MyFragment> mPagerAdapter;


    @Override
    protected void onResume() {
        super.onResume();
        try {
            DeleteDir deleteDir = new DeleteDir();
            // Runs on every resume and removes the myCache folder under the cache directory; a
            // failure is only printed, so the screen still opens.
            deleteDir.deleteDirectory(getCacheDir() + "/myCache");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        // Extends the base setup to full screen, with the status bar hidden and the navigation bar
        // transparent.
        return super.createStatusBarConfig().fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).transparentNavigationBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // 不使用图标默认变色
        mBottomNavigationView.setItemIconTintList(null);
        // 设置按钮选中监听
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

        // 软键盘显示监听
        KeyboardWatcher.with(this)
                .setListener(this);
    }

    @Override
    protected void initData() {
        // The order of the addFragment calls fixes the page order.
        mPagerAdapter = new BaseFragmentAdapter<>(this);

        mPagerAdapter.addFragment(NecessityFragment.newInstance());
        mPagerAdapter.addFragment(AssistantFragment.newInstance());
        mPagerAdapter.addFragment(NotesFragment.newInstance());
        mPagerAdapter.addFragment(MineFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);
        // The limit equals the page count, 4 here, so every tab's fragment is kept when switching
        // instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

        // A back state of 1 in the init data opens the update dialog; any other value skips it.
        if (AppUtil.getInitDataResponse().getBackState() == 1) {
            new UpdateDialog(this).showDialog();
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the tapped item as selected, and an unknown id returns false. Each
        // case must name a fragment class added in initData.
        switch (item.getItemId()) {
            case R.id.menu_necessity:
                mPagerAdapter.setCurrentItem(NecessityFragment.class);
                return true;
            case R.id.home_assitant:
                mPagerAdapter.setCurrentItem(AssistantFragment.class);
                return true;
            case R.id.home_notes:
                mPagerAdapter.setCurrentItem(NotesFragment.class);
                return true;
            case R.id.home_mine:
                mPagerAdapter.setCurrentItem(MineFragment.class);
                return true;
            default:
                return false;
        }
    }

    /**
     * 软键盘打开了
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // 隐藏底部栏
        mBottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * 软键盘关闭了
     */
    @Override
    public void onSoftKeyboardClosed() {
        // 显示底部栏
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 传递按键事件给 Fragment
        if (mPagerAdapter.getCurrentFragment().onKeyDown(keyCode, event)) {
            // A fragment that handles the key consumes it; otherwise the activity's default
            // handling runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (DoubleClickHelper.isOnDoubleClick()) {
            // 移到后台
            moveTaskToBack(false);
            // The 300 ms delay lets the task move to the background before every activity is
            // finished.
            postDelayed(() -> {
                // 销毁掉所有的界面
                ActivityStackManager.getInstance().finishAllActivities();
            }, 300);
        } else {
            // A first press, or one outside the double-click window, only shows the exit hint.
            toast(R.string.home_exit_hint);
        }
    }

    @Override
    protected void onDestroy() {
        // 解除 ViewPager 适配器
        mViewPager.setAdapter(null);
        // 解除按钮选中监听
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        // The adapter and listener are detached before super.onDestroy, so the pager and the bar
        // stop referring to this activity.
        super.onDestroy();
    }
}
