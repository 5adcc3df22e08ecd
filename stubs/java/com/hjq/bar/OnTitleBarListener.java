// Stand-in for the template's com.hjq.bar library (not served by any registry): the title bar's clicks.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
