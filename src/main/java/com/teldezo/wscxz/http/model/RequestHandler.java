package com.teldezo.wscxz.http.model;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.teldezo.wscxz.http.response.NetWordResult;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns the server's answer into a NetWordResult: an HTTP error or a code other than 200 becomes
 * the exception that reaches onFail (with the answer's msg as its message).
 */
public final class RequestHandler implements IRequestHandler {

    private static final Gson GSON = new Gson();

    @Override
    public Object requestSucceed(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception {
        // Fails before reading the body when the status is not 2xx.
        if (!response.isSuccessful()) {
            throw new Exception("HTTP " + response.code());
        }
        // The body can be read only once; every branch below uses this string.
        String body = response.body().string();
        // String requests get the raw body without the code check.
        if (type == String.class) {
            return body;
        }
        // Any other requested type still gets a NetWordResult.
        NetWordResult result = GSON.fromJson(body, NetWordResult.class);
        if (result.getCode() != 200) {
            throw new Exception(result.getMsg());
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner owner, IRequestApi api, Exception e) {
        // Failures pass through unchanged.
        return e;
    }
}
