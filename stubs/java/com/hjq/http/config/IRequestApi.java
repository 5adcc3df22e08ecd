// Stand-in for the template's com.hjq.http library (not served by any registry): a request's path.
package com.hjq.http.config;

/** A request: its path; its own instance fields are sent as the form. */
public interface IRequestApi {
    String getApi();
}
