package com.teldezo.wscxz.helper;

import android.os.SystemClock;

/**
 * Tells a second call within 1.5 s of the previous one (e.g. "press back again to exit").
 */
public final class DoubleClickHelper {

    private static final long INTERVAL = 1500;
    /** Uptime of the previous call; 0 = none pending. */
    private static long sLastTime;

    /**
     * State is static, so every caller shares one pending press.
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // Presses at 1000 and 2400 ms count as a double click; at 1000 and 2500 ms they do not,
        // and 2500 becomes the new first press.
        if (sLastTime != 0 && now >= sLastTime && now - sLastTime < INTERVAL) {
            // A detected double click starts over, so a third press counts as a first one.
            sLastTime = 0;
            return true;
        }
        sLastTime = now;
        return false;
    }
}
