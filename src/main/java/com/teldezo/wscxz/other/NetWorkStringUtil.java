package com.teldezo.wscxz.other;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a request's JSON text as the protocol's `req` value: Base64 of its UTF-8 bytes, one line.
 */
public final class NetWorkStringUtil {

    public static String requestString(String json) {
        // NO_WRAP keeps the value on one line. The default flag would insert line breaks every 76
        // characters.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
