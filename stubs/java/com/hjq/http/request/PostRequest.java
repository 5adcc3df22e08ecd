// Stand-in for the template's com.hjq.http library (not served by any registry): a form POST on OkHttp.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * POSTs the api object's own instance fields as a form to the server's host + the api's path, off
 * the main thread; the callback gets the result (of its type argument) on the main thread.
 */
@SuppressWarnings("unchecked")
public final class PostRequest {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;
    private boolean mDestroyed;

    public PostRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public PostRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyConfig.getInstance();
        Type type = resultType(listener);
        Handler main = new Handler(Looper.getMainLooper());
        mOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mDestroyed = true;
            }
        });
        EXECUTOR.execute(() -> {
            try {
                Object result = execute(config, type);
                main.post(() -> deliver(() -> callback.onSucceed(result)));
            } catch (Exception e) {
                Exception error = config.getHandler().requestFail(mOwner, mApi, e);
                main.post(() -> deliver(() -> callback.onFail(error)));
            }
        });
    }

    /** A request is bound to its owner: an answer that comes after the owner is destroyed is dropped. */
    private void deliver(Runnable call) {
        if (!mDestroyed) {
            call.run();
        }
    }

    private Object execute(EasyConfig config, Type type) throws Exception {
        String url = config.getServer().getHost() + mApi.getApi();
        FormBody.Builder body = new FormBody.Builder();
        for (Field field : mApi.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(mApi);
            if (value != null) {
                body.add(field.getName(), String.valueOf(value));
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        if (config.isLogEnabled()) {
            Log.d("EasyHttp", "POST " + url);
        }
        // An I/O error is tried again up to the retry count.
        for (int attempt = 0; ; attempt++) {
            try (Response response = config.getClient().newCall(request).execute()) {
                return config.getHandler().requestSucceed(mOwner, mApi, response, type);
            } catch (IOException e) {
                if (attempt >= config.getRetryCount()) {
                    throw e;
                }
            }
        }
    }

    /** The listener class's type argument, e.g. NetWordResult for new HttpCallback<NetWordResult>(…) {…}. */
    private static Type resultType(Object listener) {
        List<Type> types = new ArrayList<>(Arrays.asList(listener.getClass().getGenericInterfaces()));
        types.add(0, listener.getClass().getGenericSuperclass());
        for (Type type : types) {
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
