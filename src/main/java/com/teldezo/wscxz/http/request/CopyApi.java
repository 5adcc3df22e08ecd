/*
 * Implements IRequestApi with a fixed path and no request fields.
 */
package com.teldezo.wscxz.http.request;

import com.hjq.http.config.IRequestApi;

public class CopyApi implements IRequestApi {

    public CopyApi() {
    }

    @Override
    public String getApi() {
        return "";
    }
}
