/*
 * Feeds AssistantMo itinerary entries into item_assistant rows, one row per entry. MyAdapter
 * supplies the items by position, each ViewHolder binds its views by annotation, and onBindView
 * copies the date, city, hotel, note and consumption strings. It then turns the integer weather
 * code into either a weather icon or a prompt to choose one.
 */
package com.teldezo.wscxz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.teldezo.wscxz.R;
import com.teldezo.wscxz.common.MyAdapter;
import com.teldezo.wscxz.model.AssistantMo;
import com.teldezo.wscxz.other.StringUtil;

/**
 * Binds one itinerary entry per row from AssistantMo; a blank text field shows blank (its hint).
 */
public class AssistantAdapter extends MyAdapter<AssistantMo> {

    public AssistantAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Every row uses the same layout, so viewType is ignored and each new holder hands
     * item_assistant to the base holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    /**
     * Each field is bound to the view with the matching id in item_assistant; the four
     * LinearLayout containers are bound here but never touched in onBindView.
     */
    final class ViewHolder extends MyAdapter.ViewHolder {
        @BindView(R.id.cityLl)
        LinearLayout cityLl;
        @BindView(R.id.hotelLl)
        LinearLayout hotelLl;
        @BindView(R.id.consumptionLl)
        LinearLayout consumptionLl;
        @BindView(R.id.travelNoteLl)
        LinearLayout travelNoteLl;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.cityTv)
        TextView cityTv;
        @BindView(R.id.hotelTv)
        TextView hotelTv;
        @BindView(R.id.travelNoteTv)
        TextView travelNoteTv;
        @BindView(R.id.weatherTv)
        TextView weatherTv;
        @BindView(R.id.chooseWeatherTv)
        TextView chooseWeatherTv;
        @BindView(R.id.consumptionTv)
        TextView consumptionTv;

        ViewHolder() {
            super(R.layout.item_assistant);
        }

        @Override
        public void onBindView(int position) {
            AssistantMo assistantMo = getItem(position);
            if (assistantMo == null) return;
            // Cleared first so a recycled row keeps no other entry's text.
            dateTv.setText("");
            cityTv.setText("");
            hotelTv.setText("");
            travelNoteTv.setText("");
            consumptionTv.setText("");
            // A field is written only when StringUtil.isNotBlank passes, so a null, empty or
            // whitespace-only value leaves the empty text set just above.
            if (StringUtil.isNotBlank(assistantMo.getDate())) {
                dateTv.setText(assistantMo.getDate());
            }
            if (StringUtil.isNotBlank(assistantMo.getCity())) {
                cityTv.setText(assistantMo.getCity());
            }
            if (StringUtil.isNotBlank(assistantMo.getHotel())) {
                hotelTv.setText(assistantMo.getHotel());
            }
            if (StringUtil.isNotBlank(assistantMo.getNote())) {
                travelNoteTv.setText(assistantMo.getNote());
            }
            if (StringUtil.isNotBlank(assistantMo.getConsumption())) {
                consumptionTv.setText(assistantMo.getConsumption());
            }

            // Code 0 means no weather picked, so the icon is hidden and the choose prompt shown;
            // any nonzero code first shows the icon and leaves the switch below to pick its
            // drawable.
            if (assistantMo.getWeather() == 0) {
                weatherTv.setVisibility(View.GONE);
                chooseWeatherTv.setVisibility(View.VISIBLE);
            } else {
                weatherTv.setVisibility(View.VISIBLE);
                chooseWeatherTv.setVisibility(View.GONE);
            }
            // Codes 1 to 6 map one-to-one onto weather_1 to weather_6. Any other value, such as 7
            // or -1, reaches default and undoes the VISIBLE set above, so out-of-range codes look
            // like 0. Code 0 also lands in default, which only repeats the state already set.
            switch (assistantMo.getWeather()) {
                case 1:
                    weatherTv.setBackgroundResource(R.drawable.weather_1);
                    break;
                case 2:
                    weatherTv.setBackgroundResource(R.drawable.weather_2);
                    break;
                case 3:
                    weatherTv.setBackgroundResource(R.drawable.weather_3);
                    break;
                case 4:
                    weatherTv.setBackgroundResource(R.drawable.weather_4);
                    break;
                case 5:
                    weatherTv.setBackgroundResource(R.drawable.weather_5);
                    break;
                case 6:
                    weatherTv.setBackgroundResource(R.drawable.weather_6);
                    break;
                default:
                    weatherTv.setVisibility(View.GONE);
                    chooseWeatherTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
