/*
 * Describes a request to the loadData path; setReq stores one string and returns this, so calls
 * chain.
 */
package com.teldezo.wscxz.http.request;

import com.hjq.http.config.IRequestApi;

public class ConfigDataApi implements IRequestApi {

    public ConfigDataApi() {
    }

    public ConfigDataApi setReq(String str) {
        req = str;
        return this;
    }

    private String req;

    @Override
    public String getApi() {
        return "/v1/svc/v1/loadData";
    }
}
