/*
 * Renders a list of WeatherMoreBean entries as simple rows, each an icon resource with a title and
 * a value. The caller supplies the list through setDataList, and the RecyclerView pulls rows
 * through getItemCount and onBindViewHolder. The adapter does no formatting of its own.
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
import com.renbetia.haibatianqi.model.WeatherMoreBean;

import java.util.ArrayList;
import java.util.List;

public class WeatherMoreAdapter extends RecyclerView.Adapter<WeatherMoreAdapter.ViewHolder> {
    private Context mContext;
    private List<WeatherMoreBean> mList = new ArrayList<>();

    private Activity mActivity;

    public WeatherMoreAdapter(Activity activity) {
        mContext = activity.getApplicationContext();
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.weather_more_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.get(position) != null) {
            WeatherMoreBean bean = mList.get(position);
            // getResId must return a resource id that setImageResource can load, because it is
            // passed straight through.
            holder.iconView.setImageResource(bean.getResId());
            holder.titleView.setText(bean.getTitle());
            // The value is shown exactly as the bean returns it, so any unit must already be part
            // of the string.
            holder.valueView.setText(bean.getValue());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView valueView;
        ImageView iconView;
        /**
         * Views are looked up once per inflated row and reused on every later bind.
         */
        public ViewHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            valueView = view.findViewById(R.id.value);
            iconView = view.findViewById(R.id.iconView);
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
     * Stores the given list itself and does not notify, so call notifyDataSetChanged afterward. A
     * null list shows no rows.
     */
    public void setDataList(List<WeatherMoreBean > list) {
        this.mList = list;
    }

    public List<WeatherMoreBean> getDataList() {
        return mList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
