// Stand-in for the template's com.hjq.http library (not served by any registry): turns answers into results.
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Turns the answer into an object of the callback's type; a thrown exception goes to requestFail. */
    Object requestSucceed(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception;

    /** Turns a failure into the exception handed to onFail. */
    Exception requestFail(LifecycleOwner owner, IRequestApi api, Exception e);
}
