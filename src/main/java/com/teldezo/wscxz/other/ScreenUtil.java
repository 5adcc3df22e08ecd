package com.teldezo.wscxz.other;

import android.content.Context;

/**
 * Unit conversion for the current screen.
 */
public final class ScreenUtil {

    /** dp to pixels, rounded: 10dp at density 3.0 gives 30. */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds only for values of zero or more. Negative results
        // are truncated toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
