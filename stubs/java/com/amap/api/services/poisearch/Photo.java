// Stand-in for AMap's Photo (com.amap.api.services.poisearch): a photo of a point of interest.
package com.amap.api.services.poisearch;

public class Photo {
    private String url;

    public String getUrl() {
        return url;
    }
}
