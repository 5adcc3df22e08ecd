// Stand-in for the template's com.hjq.base library (not served by any registry): the dialog and its builder.
package com.hjq.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    /** Builds the dialog; subclasses write `class Builder extends BaseDialog.Builder<Builder>`. */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private View mContentView;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        /** The window takes the layout root's width and height. */
        public B setContentView(int layoutId) {
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        /** A window animation style, e.g. AnimAction.BOTTOM. */
        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        /** Routes the clicks of these views to onClick(View). */
        public B setOnClickListener(int... ids) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        /** The listener gets the shown dialog and the clicked view. */
        public <V extends View> B setOnClickListener(int id, OnClickListener<V> listener) {
            findViewById(id).setOnClickListener(v -> listener.onClick(mDialog, (V) v));
            return (B) this;
        }

        @Override
        public void onClick(View v) {
        }

        /** Creates the dialog on the first call, shows it and returns it. */
        public BaseDialog show() {
            if (mDialog == null) {
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView);
                Window window = mDialog.getWindow();
                window.setLayout(params.width, params.height);
                window.setGravity(mGravity);
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
