/*
 * Lists the days of a 15-day forecast passed in the launching Intent under the key
 * "weatherOfDay15". onCreate reads that Serializable extra and closes at once when it is missing
 * or has no days. Otherwise it shows the new-page advert after building the list.
 */
package com.renbetia.haibatianqi.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.adapter.WeatherDay15MoreAdapter;
import com.renbetia.haibatianqi.api.bean.response.WeatherOfDay15;
import com.renbetia.haibatianqi.databinding.WeatherDay15MoreActivityBinding;
import com.renbetia.haibatianqi.utils.StatusBarCompat;
import com.renbetia.helper.CommonAdvertHelper;

public class WeatherDay15MoreActivity extends BaseActivity {
    private WeatherOfDay15 weatherOfDay15;
    private WeatherDay15MoreAdapter mMoreAdapter;
    private WeatherDay15MoreActivityBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.fullStatus(this, true);
        // 状态栏透明显示
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        binding = DataBindingUtil.setContentView(this, R.layout.weather_day15_more_activity);
        weatherOfDay15 = (WeatherOfDay15) getIntent().getSerializableExtra("weatherOfDay15");

        // The null test comes first, so dayList is only read on a real object. An empty day list
        // closes the screen instead of showing an empty list.
        if (weatherOfDay15 == null || weatherOfDay15.dayList.isEmpty()) {
            finish();
            return;
        }

        // initView must run before initData, because initData calls setDataList on the adapter
        // that initView creates.
        initView();
        initData();
        CommonAdvertHelper.showDefaultNewPageAdvert(this);
    }

    private void initView() {
        mMoreAdapter = new WeatherDay15MoreAdapter(this);
        binding.recyclerView.setAdapter(mMoreAdapter);
    }

    private void initData() {
        mMoreAdapter.setDataList(weatherOfDay15.dayList);
    }
}
