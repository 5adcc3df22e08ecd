package com.teldezo.wscxz.http.geturl;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds the API address: GETs urlA, then urlB; the first that answers 2xx gives the address
 * (its scheme, host and port). The result reaches the listener on the main thread.
 */
public final class GetUrlUtils {

    /**
     * One client shared by all checks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void checkUrl(String urlA, String urlB, GetUrlListener listener) {
        // execute() blocks, so the checks run off the main thread.
        new Thread(() -> {
            // urlB is tried only when urlA does not answer 2xx; the address comes from whichever
            // URL answered.
            String address = answers(urlA) ? addressOf(urlA) : answers(urlB) ? addressOf(urlB) : null;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (address != null) {
                    listener.success(address);
                } else {
                    listener.fail();
                }
            });
        }).start();
    }

    private static boolean answers(String url) {
        // The response is closed in every case; any exception counts as no answer.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }

    /** "http://127.0.0.1:8080/icon/a.jpg" gives "http://127.0.0.1:8080". */
    private static String addressOf(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        // A URL without a port gets the scheme's default, e.g. 80 for http.
        return httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port();
    }

    public interface GetUrlListener {

        void success(String url);

        void fail();
    }
}
