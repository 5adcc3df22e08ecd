// Stand-in for the template's com.hjq.bar library (not served by any registry): a title bar view.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A left (back) item, a centred title and a right item, from the layout's app:leftTitle (default
 * "返回"; "" leaves it empty), app:title and app:rightTitle.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only leftTitle, title and rightTitle are read in this stub; the library's TitleBar also
        // reads other attributes, such as its icons, and these have no effect here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String left = array.hasValue(R.styleable.TitleBar_leftTitle)
                ? array.getString(R.styleable.TitleBar_leftTitle) : "返回";
        mLeftView = addItem(left, Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = addItem(array.getString(R.styleable.TitleBar_title), Gravity.CENTER);
        mRightView = addItem(array.getString(R.styleable.TitleBar_rightTitle), Gravity.END | Gravity.CENTER_VERTICAL);
        array.recycle();
        mTitleView.setTextSize(18);
    }

    private TextView addItem(CharSequence text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else {
            mListener.onRightClick(v);
        }
    }
}
