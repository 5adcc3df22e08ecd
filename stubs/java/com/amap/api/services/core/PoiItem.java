// Stand-in for AMap's PoiItem (com.amap.api.services.core): one point of interest of the local data file.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.Photo;

import java.util.ArrayList;
import java.util.List;

/** A spot as read from pois.json: name, ';'-separated type keywords, city code and photos. */
public class PoiItem {
    private String title;
    private String typeDes;
    private String cityCode;
    private List<Photo> photos = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** Empty when the spot has no photos. */
    public List<Photo> getPhotos() {
        return photos;
    }
}
