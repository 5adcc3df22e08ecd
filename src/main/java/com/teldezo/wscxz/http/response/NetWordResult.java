package com.teldezo.wscxz.http.response;

/**
 * The server's answer: code 200 means success, msg says why otherwise, data is JSON text.
 */
public class NetWordResult {

    private int code;
    private String msg;
    /**
     * Left as text; callers parse it into their own type.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
