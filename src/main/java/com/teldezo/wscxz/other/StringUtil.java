package com.teldezo.wscxz.other;

/**
 * Text checks.
 */
public final class StringUtil {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        // trim() strips only characters up to U+0020, so text made of full-width spaces is not
        // blank.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNO(String text) {
        // matches() must cover the whole text, so surrounding spaces or a country prefix fail the
        // check.
        return text != null && text.matches("1[3-9]\\d{9}");
    }
}
