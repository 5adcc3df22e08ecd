/*
 * Describes a request to the user path; setReq stores one string and returns this for chaining.
 */
package com.teldezo.wscxz.http.request;

import com.hjq.http.config.IRequestApi;

public class UserListApi implements IRequestApi {

    public UserListApi() {
    }

    public UserListApi setReq(String str) {
        req = str;
        return this;
    }

    private String req;

    @Override
    public String getApi() {
        return "/v1/svc/user";
    }
}
