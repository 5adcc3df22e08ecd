/*
 * Holds a token string, with a getter but no setter.
 */
package com.teldezo.wscxz.http.response;

public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
