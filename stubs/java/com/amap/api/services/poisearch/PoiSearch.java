// Stand-in for AMap's POI search (com.amap.api.services.poisearch.PoiSearch): its servers can't be
// reached, so it searches the scenic spots in pois.json beside it.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiSearch {
    private static List<PoiItem> spots;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches now and answers on the main thread with code 1000. */
    public void searchPOIAsyn() {
        // The search runs at once on the calling thread over the bundled file, and only the answer
        // is posted to the main looper; the AMap SDK instead searches on its servers without
        // blocking the caller.
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    /** Spots whose name or type keywords hold the keyword; the query's city is paged, other cities suggested. */
    private PoiResult search() {
        List<PoiItem> matches = new ArrayList<>();
        List<String> otherCities = new ArrayList<>();
        for (PoiItem spot : spots()) {
            if (!spot.getTitle().contains(query.keyword) && !spot.getTypeDes().contains(query.keyword)) continue;
            if (!spot.getTypeDes().contains(query.type)) continue;
            if (spot.getCityCode().equals(query.cityCode)) {
                matches.add(spot);
            } else if (!otherCities.contains(spot.getCityCode())) {
                otherCities.add(spot.getCityCode());
            }
        }
        int from = Math.min((query.pageNum - 1) * query.pageSize, matches.size());
        int to = Math.min(from + query.pageSize, matches.size());
        return new PoiResult(new ArrayList<>(matches.subList(from, to)), otherCities);
    }

    private static synchronized List<PoiItem> spots() {
        if (spots == null) {
            try (Reader in = new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("/com/amap/api/services/pois.json"), StandardCharsets.UTF_8)) {
                // The spots are read once from the bundled resource and then shared by every
                // search.
                spots = Arrays.asList(new Gson().fromJson(in, PoiItem[].class));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return spots;
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String cityCode;
        private int pageSize;
        private int pageNum;

        /** An empty type matches every spot. */
        public Query(String keyword, String type, String cityCode) {
            this.keyword = keyword;
            this.type = type;
            this.cityCode = cityCode;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
