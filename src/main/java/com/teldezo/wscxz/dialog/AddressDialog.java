/*
 * Builds a three-spinner address picker on the shared confirm/cancel dialog. The constructor loads
 * the whole province tree from the asset into memory and fills in the first province's cities and
 * areas. Selection events arrive at onItemSelected, which refills the lower spinners through
 * showCities and showAreas. Those two use provinceIndex and cityIndex to skip an event for a
 * position already shown. Confirm reads what the three spinners show and hands it to the listener,
 * and CommonDialog closes the dialog after either button.
 */
package com.teldezo.wscxz.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;
import com.teldezo.wscxz.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Province, city and area spinners filled from assets/province.json
 * ({"province": {"city": ["area", …]}, …}); choosing a province refills the cities and areas,
 * choosing a city the areas.
 */
public final class AddressDialog {

    public interface OnListener {
        void onSelected(BaseDialog dialog, String province, String city, String area);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends CommonDialog.Builder<Builder>
            implements AdapterView.OnItemSelectedListener {

        private final Spinner provinceSp;
        private final Spinner citySp;
        private final Spinner areaSp;
        /**
         * Province name maps to city name, which maps to that city's areas. LinkedHashMap keeps
         * the JSON order, so a spinner position matches the key order it was built from.
         */
        private final LinkedHashMap<String, LinkedHashMap<String, List<String>>> data;
        /** Positions whose lists are shown, so a repeated selection event changes nothing. */
        private int provinceIndex = -1;
        /**
         * -1 means no area list has been built for the current province yet.
         */
        private int cityIndex = -1;
        private OnListener listener;

        public Builder(Context context) {
            super(context, R.layout.dialog_address);
            provinceSp = findViewById(R.id.provinceSp);
            citySp = findViewById(R.id.citySp);
            areaSp = findViewById(R.id.areaSp);
            // The asset is read once per builder. If it is missing or unreadable, the constructor
            // throws and no dialog can be built.
            try (Reader reader = new InputStreamReader(context.getAssets().open("province.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader,
                        new TypeToken<LinkedHashMap<String, LinkedHashMap<String, List<String>>>>() {}.getType());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            provinceSp.setAdapter(adapter(new ArrayList<>(data.keySet())));
            provinceSp.setOnItemSelectedListener(this);
            // The area spinner gets no listener, because nothing below it needs refilling. Its
            // choice is only read on confirm.
            citySp.setOnItemSelectedListener(this);
            // Fills the lists before any selection event. provinceIndex is still -1, so 0 passes
            // the guard, and the spinner's own later event for position 0 then returns early.
            showCities(0);
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        private ArrayAdapter<String> adapter(List<String> items) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            return adapter;
        }

        /**
         * Looks up the province currently selected in the spinner, so it assumes the province
         * spinner is never empty.
         */
        private LinkedHashMap<String, List<String>> cities() {
            return data.get((String) provinceSp.getSelectedItem());
        }

        private void showCities(int position) {
            if (position == provinceIndex) return;
            provinceIndex = position;
            // Without this reset, going from province 0 with city 0 to province 1 would leave
            // cityIndex at 0, and showAreas(0) would keep the old province's areas.
            cityIndex = -1;
            // A new adapter puts the city spinner on its first entry, which is the city
            // showAreas(0) then reads.
            citySp.setAdapter(adapter(new ArrayList<>(cities().keySet())));
            showAreas(0);
        }

        private void showAreas(int position) {
            if (position == cityIndex) return;
            cityIndex = position;
            areaSp.setAdapter(adapter(cities().get((String) citySp.getSelectedItem())));
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only the province and city spinners register this listener, so every other parent
            // here is the city spinner.
            if (parent == provinceSp) {
                showCities(position);
            } else {
                showAreas(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        protected void onConfirm() {
            // Reads the three current selections. setListener must have been called before a
            // button is tapped.
            listener.onSelected(dialog, (String) provinceSp.getSelectedItem(),
                    (String) citySp.getSelectedItem(), (String) areaSp.getSelectedItem());
        }

        @Override
        protected void onCancel() {
            listener.onCancel(dialog);
        }
    }
}
