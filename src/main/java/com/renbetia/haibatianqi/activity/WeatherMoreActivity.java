/*
 * Shows current conditions and a grid of extra readings for one city. The city name comes from the
 * "city" Intent extra and is looked up in SmLakeApplication.mWeatherCache. onCreate builds the
 * action bar title from today's date and the observation time. Then initView attaches a spaced
 * adapter to the list, and initData fills the header and five detail rows from the bean's now and
 * f1 sections. The two init methods must run in that order, since initData fills the adapter that
 * initView creates.
 */
package com.renbetia.haibatianqi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.renbetia.haibatianqi.R;
import com.renbetia.haibatianqi.SmLakeApplication;
import com.renbetia.haibatianqi.adapter.WeatherMoreAdapter;
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean;
import com.renbetia.haibatianqi.databinding.WeatherMoreActivityBinding;
import com.renbetia.haibatianqi.model.WeatherMoreBean;
import com.renbetia.haibatianqi.utils.GridSpacingItemDecoration;
import com.renbetia.haibatianqi.utils.StatusBarCompat;
import com.renbetia.haibatianqi.utils.TimeUtils;
import com.renbetia.haibatianqi.utils.WeatherUtils;
import com.renbetia.haibatianqi.views.ActionBarView;
import com.renbetia.helper.CommonAdvertHelper;

import java.util.ArrayList;
import java.util.List;

public class WeatherMoreActivity extends BaseActivity {
    private WeatherOFGpsBean mWeatherInfo;
    private String mCityName;
    private WeatherMoreAdapter mMoreAdapter;
    private WeatherMoreActivityBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.fullStatus(this, true);
        // 状态栏透明显示
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        binding = DataBindingUtil.setContentView(this, R.layout.weather_more_activity);

        mCityName = getIntent().getStringExtra("city");
        // The city name is the key into SmLakeApplication.mWeatherCache. Without a name there is
        // nothing to look up, so the screen closes.
        if (TextUtils.isEmpty(mCityName)) {
            finish();
            return;
        }

        // The lines that follow read mWeatherInfo.now directly, so this screen expects the cache
        // to already hold an entry for this exact city name.
        mWeatherInfo = SmLakeApplication.mWeatherCache.get(mCityName);
        initBg(WeatherUtils.getStatusByCode(mWeatherInfo.now.weather_code));

        ActionBarView actionbar = findViewById(R.id.actionbar);
        actionbar.setImageResource(R.mipmap.home_icon_return);
        actionbar.setTextViewColor(getResources().getColor(R.color.text_color_main));
        // The title is today's date, one space, then the observation time. For example, if
        // getTodayMMdd returns "A" and temperature_time is "B", the title becomes "A B".
        StringBuilder mTitle = new StringBuilder(TimeUtils.getTodayMMdd());
        mTitle.append(" ");
        mTitle.append(mWeatherInfo.now.temperature_time);
        actionbar.setTextViewText(mTitle.toString());
        actionbar.setNavigationOnClickListener(v -> finish());

        initView();
        initData();
        CommonAdvertHelper.showDefaultNewPageAdvert(this);
    }

    private void initView() {
        mMoreAdapter = new WeatherMoreAdapter(this);
        // Spaces the items as a 2-span grid. The 12dp gap is converted to pixels for the screen
        // density by SizeUtils.dp2px.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(12f), false));
        binding.recyclerView.setAdapter(mMoreAdapter);
    }

    private void initData() {
        binding.tempView.setText(mWeatherInfo.now.temperature);
        binding.weatherValue.setText(mWeatherInfo.now.weather);
        binding.nowWeather.setImageResource(WeatherUtils.getIconResByCode(mWeatherInfo.now.weather_code));
        // Each row pairs an icon, a label and a value. Humidity and wind come from now; pressure,
        // precipitation chance and the cold index come from f1.
        List<WeatherMoreBean> dataList = new ArrayList<>();
        dataList.add(new WeatherMoreBean(R.mipmap.weather_icon_humidity, "湿度", mWeatherInfo.now.sd));
        dataList.add(new WeatherMoreBean(R.mipmap.weather_icon_air_pressure, "气压", mWeatherInfo.f1.air_press));
        dataList.add(new WeatherMoreBean(R.mipmap.weather_icon_precipitation, "降水概率", mWeatherInfo.f1.jiangshui));
        // Direction and power are joined with no separator, so "东风" and "3级" give "东风3级".
        dataList.add(new WeatherMoreBean(R.mipmap.weather_icon_arrow, "风向风力", mWeatherInfo.now.wind_direction + mWeatherInfo.now.wind_power));
        dataList.add(new WeatherMoreBean(R.mipmap.weather_icon_cold, "感冒指数", mWeatherInfo.f1.index.cold.title));
        mMoreAdapter.setDataList(dataList);
    }

    private void initBg(int day) {
    }
}
