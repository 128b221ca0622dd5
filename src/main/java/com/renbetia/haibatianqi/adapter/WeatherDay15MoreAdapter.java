/*
 * Lists the daily forecast as rows, each with a weekday, a month-day date, the day's weather icon
 * and text, and a night-to-day temperature range. Data arrives through setDataList, and the
 * RecyclerView reads it through getItemCount and onBindViewHolder; nothing here fetches or
 * reorders it.
 */
package com.renbetia.haibatianqi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.api.bean.response.WeatherOfDay15;
import com.renbetia.haibatianqi.utils.TimeUtils;
import com.renbetia.haibatianqi.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherDay15MoreAdapter extends RecyclerView.Adapter<WeatherDay15MoreAdapter.ViewHolder> {
    private Context mContext;
    private List<WeatherOfDay15.WeatherDay> mList = new ArrayList<>();

    public WeatherDay15MoreAdapter(Activity activity) {
        // Only the application context is kept, and it is used only to inflate rows.
        mContext = activity.getApplicationContext();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.day15_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null element leaves the recycled row showing its previous contents.
        if (mList != null && mList.get(position) != null) {
            WeatherOfDay15.WeatherDay info = mList.get(position);
            holder.weatherIconView.setImageResource(WeatherUtils.getIconResByCode(info.day_weather_code));
            // The weekday and the date are both derived by TimeUtils from the same daytime value.
            holder.weekView.setText(TimeUtils.getWeekDay(info.daytime));
            holder.weatherView.setText(info.day_weather);
            holder.dateView.setText(TimeUtils.getMMdd(info.daytime));
            // Values are shown as received, night first: night 8 and day 17 give "8~17℃". Nothing
            // checks which of the two is larger.
            holder.tempView.setText(info.night_air_temperature + "~" + info.day_air_temperature + "℃");
        }
    }

    /**
     * Holds each row's views, found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView weekView;
        TextView dateView;

        ImageView weatherIconView;
        TextView weatherView;

        TextView tempView;

        public ViewHolder(final View view) {
            super(view);
            weekView = view.findViewById(R.id.weekView);
            dateView = view.findViewById(R.id.dateView);
            weatherIconView = view.findViewById(R.id.weatherIconView);
            weatherView = view.findViewById(R.id.weatherView);
            tempView = view.findViewById(R.id.tempView);

        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    /**
     * Keeps the caller's list reference without copying it or notifying the RecyclerView, so call
     * notifyDataSetChanged afterward. A null list yields zero rows.
     */
    public void setDataList(List<WeatherOfDay15.WeatherDay> list) {
        this.mList = list;
    }

    public List<WeatherOfDay15.WeatherDay> getDataList() {
        return mList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
