/*
 * Builds a white, vertical view from the dialog_text layout and exposes setters for its title and
 * body text. The agree and disagree buttons are public so that the code showing this view can
 * attach its own click handling. The view sets none itself.
 */
package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldezo.wscxz.R;

/** A view with a title, a scrollable long text and agree/disagree buttons, put into a dialog. */
public class TextDialog extends LinearLayout {

    private final TextView titleTv;
    private final TextView contentTv;
    /**
     * Public so callers can set click listeners; nothing in this class reacts to them.
     */
    public final TextView agreeTv;
    public final TextView disagreeTv;

    public TextDialog(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflates into this view, so the layout's children are stacked vertically inside it.
        inflate(context, R.layout.dialog_text, this);
        titleTv = findViewById(R.id.textTitleTv);
        contentTv = findViewById(R.id.textContentTv);
        agreeTv = findViewById(R.id.agreeTv);
        disagreeTv = findViewById(R.id.disagreeTv);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setContentStr(String content) {
        contentTv.setText(content);
    }
}
