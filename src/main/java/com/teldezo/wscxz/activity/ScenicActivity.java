/*
 * Shows scenic places in a two-column grid: initData starts an asynchronous point-of-interest
 * keyword search, and onPoiSearched hands the returned items to the adapter that initView created.
 * Nothing is paged further; only the first page of results is requested.
 */
package com.teldezo.wscxz.activity;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.teldezo.wscxz.R;
import com.teldezo.wscxz.adapter.ScenicAdapter;
import com.teldezo.wscxz.common.MyActivity;
import com.teldezo.wscxz.other.GsonUtil;
import com.teldezo.wscxz.other.ScreenUtil;
import com.teldezo.wscxz.other.SpacesItemDecoration;

import java.util.ArrayList;

public class ScenicActivity extends MyActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.sRlv)
    RecyclerView sRlv;
    private ScenicAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic;
    }

    @Override
    protected void initView() {
        sRlv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ScenicAdapter(this);
        sRlv.setAdapter(adapter);
        // The same 15dp gap is converted to pixels for both spacing arguments of the decoration.
        int space = ScreenUtil.dip2px(this, 15);
        int space1 = ScreenUtil.dip2px(this, 15);
        sRlv.addItemDecoration(new SpacesItemDecoration(space, space1));
    }

    @Override
    protected void initData() {
        // A fixed keyword, an empty type filter and a fixed city code string, limited to page 1
        // with 10 results.
        PoiSearch.Query query = new PoiSearch.Query("风景名胜", "", "010");
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; results arrive later through onPoiSearched on this listener.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result leaves the grid unchanged.
        if (poiResult != null) {
            // Logs the suggested cities as JSON for debugging only.
            Log.e("ScenicActivity", "onPoiSearched: " + GsonUtil.GsonToString(poiResult.getSearchSuggestionCitys()));
            ArrayList<PoiItem> pois = poiResult.getPois();
            adapter.setData(pois);
        }
    }

    /**
     * Single-item lookups are not used; the empty body only satisfies the listener interface.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
