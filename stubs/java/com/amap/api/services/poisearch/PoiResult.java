// Stand-in for AMap's PoiResult (com.amap.api.services.poisearch): one page of a POI search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final ArrayList<PoiItem> pois;
    private final List<String> suggestionCitys;

    PoiResult(ArrayList<PoiItem> pois, List<String> suggestionCitys) {
        this.pois = pois;
        this.suggestionCitys = suggestionCitys;
    }

    /** The spots of the requested page. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** Codes of the other cities that also have spots matching the keyword. */
    public List<String> getSearchSuggestionCitys() {
        return suggestionCitys;
    }
}
