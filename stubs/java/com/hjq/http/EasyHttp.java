// Stand-in for the template's com.hjq.http library (not served by any registry): where requests start.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
