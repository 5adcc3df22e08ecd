// Stand-in for the template's com.hjq.http library (not served by any registry): a callback passing results on.
package com.hjq.http.listener;

/** Passes both calls on to the listener it was built with; its type argument is the type parsed. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallback(OnHttpListener listener) {
        mListener = listener;
    }

    @Override
    public void onSucceed(T result) {
        mListener.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        mListener.onFail(e);
    }
}
