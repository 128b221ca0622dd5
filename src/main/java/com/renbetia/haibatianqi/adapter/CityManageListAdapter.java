/*
 * Shows one card per saved city in a RecyclerView, each filled from a WeatherOFGpsBean with the
 * city name, the current weather icon and text, the current temperature and a low-to-high range.
 * The list is held by reference and is replaced or extended through setDataList and addOneData,
 * while getItemCount and onBindViewHolder read from it. Tapping a card posts an EvtCityChange on
 * the default EventBus and then finishes the hosting activity.
 */
package com.renbetia.haibatianqi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.renbetia.haibatianqi.event.EvtCityChange;
import com.renbetia.haibatianqi.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityManageListAdapter extends RecyclerView.Adapter<CityManageListAdapter.ViewHolder> {
    private Context mContext;
    private List<WeatherOFGpsBean> mList = new ArrayList<>();

    private Activity mActivity;

    public CityManageListAdapter(Activity activity) {
        // The application context is used to inflate rows; the activity is kept only so that a tap
        // can finish it.
        mContext = activity.getApplicationContext();
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.city_weather_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null element is skipped, so a recycled row keeps showing whatever it was last bound
        // to.
        if (mList != null && mList.get(position) != null) {
            final WeatherOFGpsBean info = mList.get(position);
            holder.areaView.setText(info.cityInfo.c5);
            //背景和天气图标
            initBg(WeatherUtils.getStatusByCode(info.f1.day_weather_code), holder.bgView);
            holder.weatherIcon.setImageResource(WeatherUtils.getIconResByCode(info.now.weather_code));
            holder.currTemp.setText(info.now.temperature + "℃");
            holder.weatherView.setText(info.now.weather);
            //白天气温和晚上气温
            int nowTemp = Integer.parseInt(info.now.temperature);
            int dayTemp = Integer.parseInt(info.f1.day_air_temperature);
            int maxTemp = dayTemp > nowTemp ? dayTemp : nowTemp;

            holder.tempBtView.setText(info.f1.night_air_temperature + "℃~" + maxTemp + "℃");

            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the city name from cityInfo.c5 together with false, and it
                    // is posted before the activity is finished.
                    EventBus.getDefault().post(new EvtCityChange(info.cityInfo.c5, false));
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                }
            });
        }
    }

    /**
     * Finds each row's views once when the row is inflated, so binding only has to set values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView weatherIcon;
        TextView areaView;
        ImageView bgView;

        TextView currTemp;
        TextView weatherView;
        TextView tempBtView;

        RelativeLayout mainLayout;

        public ViewHolder(final View view) {
            super(view);
            areaView = view.findViewById(R.id.areaView);
            bgView = view.findViewById(R.id.bgView);
            currTemp = view.findViewById(R.id.currTemp);
            weatherView = view.findViewById(R.id.weatherView);
            tempBtView = view.findViewById(R.id.tempBetween);
            mainLayout = view.findViewById(R.id.mainLayout);
            weatherIcon = view.findViewById(R.id.weatherIcon);

        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    private void initBg(int status, ImageView bg) {
    }

    /**
     * Stores the caller's list itself, not a copy, and does not notify the RecyclerView, so call
     * notifyDataSetChanged afterward. A null list makes getItemCount report 0.
     */
    public void setDataList(List<WeatherOFGpsBean> list) {
        this.mList = list;
    }

    public List<WeatherOFGpsBean> getDataList() {
        return mList;
    }

    /**
     * Appends to the current list without notifying; if setDataList left the list null, this
     * throws.
     */
    public void addOneData(WeatherOFGpsBean bean) {
        mList.add(bean);
    }

    public WeatherOFGpsBean getDataByIndex(int index) {
        return mList.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
