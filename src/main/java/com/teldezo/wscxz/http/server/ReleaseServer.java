package com.teldezo.wscxz.http.server;

import com.hjq.http.config.IRequestServer;
import com.teldezo.wscxz.http.geturl.UrlValueUtils;

/**
 * The server requests go to: the saved API address.
 */
public final class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        // Reads the preference on every call, so a newly saved address applies from the next call
        // on.
        return UrlValueUtils.getApiUrl();
    }
}
