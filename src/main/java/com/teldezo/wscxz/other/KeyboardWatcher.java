/*
 * Created only through with(), which registers the watcher on the activity's decor view at once.
 * The listener may be set afterwards. Changes seen before then still update the open state but are
 * not reported.
 */
package com.teldezo.wscxz.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window's layout changes and reports the soft keyboard opening (with its height)
 * and closing: it counts as open while it hides more than a quarter of the window.
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mDecorView;
    private SoftKeyboardStateListener mListener;
    private boolean mOpened;

    private KeyboardWatcher(Activity activity) {
        mDecorView = activity.getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mDecorView.getRootView().getHeight();
        // The part of the window below the visible frame. For example, a root of 2000 px with a
        // visible bottom of 1200 gives 800, which is more than 2000 / 4 = 500, so the keyboard
        // counts as open.
        int keyboardHeight = rootHeight - visible.bottom;
        boolean opened = keyboardHeight > rootHeight / 4;
        // Only transitions are reported, so repeated layout passes in the same state stop here.
        // mOpened starts false, so a keyboard that is closed at start reports nothing.
        if (opened == mOpened) return;
        mOpened = opened;
        if (mListener == null) return;
        if (opened) {
            mListener.onSoftKeyboardOpened(keyboardHeight);
        } else {
            mListener.onSoftKeyboardClosed();
        }
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
