// Stand-in for the template's com.hjq.http library (not served by any registry): a request's callback.
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
