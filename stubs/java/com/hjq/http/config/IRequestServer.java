// Stand-in for the template's com.hjq.http library (not served by any registry): the server's address.
package com.hjq.http.config;

public interface IRequestServer {
    /** Scheme, host and port, e.g. "http://127.0.0.1:8080". */
    String getHost();
}
