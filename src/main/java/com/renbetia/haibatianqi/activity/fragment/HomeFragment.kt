/*
 * Shows one city's weather: current conditions, today and tomorrow, air quality, life indices, a
 * 24-hour chart and the next five days. onCreateView reads the city from the arguments. If
 * SmLakeApplication.mWeatherCache has that city, it paints from the cache and requests only the
 * hourly and daily data; otherwise it paints the located city from JSON stored in SetPreferences
 * and calls getWeatherOfArea. getWeatherOfArea caches the current weather and then chains
 * getWeatherOfHour24 and getWeatherOfDay15 with values from its cityInfo. Each response is written
 * to SetPreferences only when the fragment's city equals the located city, and every request is
 * bound to the fragment's lifecycle through RxLife.
 */
package com.renbetia.haibatianqi.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.renbetia.haibatianqi.R
import com.renbetia.haibatianqi.SmLakeApplication
import com.renbetia.haibatianqi.activity.WeatherDay15MoreActivity
import com.renbetia.haibatianqi.activity.WeatherMoreActivity
import com.renbetia.haibatianqi.api.ApiServiceHelper
import com.renbetia.haibatianqi.api.bean.response.WeatherOFGpsBean
import com.renbetia.haibatianqi.api.bean.response.WeatherOFHour24
import com.renbetia.haibatianqi.api.bean.response.WeatherOfDay15
import com.renbetia.haibatianqi.databinding.FragmentHomeBinding
import com.renbetia.haibatianqi.utils.TimeUtils
import com.renbetia.haibatianqi.utils.WeatherUtils
import com.desmond.citypicker.tools.SetPreferences
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife

import io.reactivex.functions.Consumer

class HomeFragment : Fragment() {

    /**
     * Read from the "index" argument, defaulting to 0.
     */
    private var index = 0
    /**
     * The city this fragment shows, taken from the "city" argument; it is the network query, the
     * key looked up in mWeatherCache, and the value compared with the located city to decide
     * whether responses are persisted.
     */
    private var cityName = ""
    lateinit var binding: FragmentHomeBinding
    /**
     * At most the first five entries of weatherOfDay15.dayList, reassigned on every initDay15
     * call.
     */
    lateinit var subList: List<WeatherOfDay15.WeatherDay>
    /**
     * Set only by initDay15, so the 15-day button checks isInitialized before reading it.
     */
    lateinit var weatherOfDay15: WeatherOfDay15

    private var status = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initView and the fill methods run, since all of them write
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        initExtra()
        initView()
        val location = SetPreferences.getLocationCity(activity)
        if (location.isNotEmpty()) {
            binding.areaView.text = location
        }
        // Responses are cached under cityInfo.c5, so a hit here needs that value to equal
        // cityName.
        val weatherOfArea = SmLakeApplication.mWeatherCache[cityName]
        if (weatherOfArea != null) {
            initNowWeather(weatherOfArea)
            val nowTemp = weatherOfArea.now.temperature
            val todayMaxTemp = weatherOfArea.f1.day_air_temperature
            //比较大小
            val compareTo = nowTemp.toInt().compareTo(todayMaxTemp.toInt())
            // Shows the lower of the current temperature and today's maximum, so the header never
            // reads above the day's high. The two values are compared as numbers.
            val temperature = if (compareTo > 0) {
                weatherOfArea.f1.day_air_temperature
            } else {
                weatherOfArea.now.temperature
            }
            // The chosen value is later written into the first hourly entry. For example, now "31"
            // with a high of "28" gives compareTo 1, so "28" is passed on; now "25" gives -1, so
            // "25" is used.
            getWeatherOfHour24(temperature,weatherOfArea.cityInfo.c5, weatherOfArea.cityInfo.c1)
            getWeatherOfDay15(weatherOfArea.cityInfo.c5, weatherOfArea.cityInfo.c1)
        } else {
            // On a cache miss the located city is painted from JSON saved by earlier responses, so
            // the screen has content while getWeatherOfArea runs; other cities wait for the
            // network.
            if (cityName == location) {
                //取定位城市缓存的数据进行展示
                val locationCityNowWeather = SetPreferences.getLocationCityNowWeather(activity)
                if (!TextUtils.isEmpty(locationCityNowWeather)) {
                    val weatherOfGps = Gson().fromJson(locationCityNowWeather, WeatherOFGpsBean::class.java)
                    initNowWeather(weatherOfGps)
                    // Seeds the in-memory cache under c5, so the details button can open before
                    // the request returns.
                    SmLakeApplication.mWeatherCache[weatherOfGps.cityInfo.c5] = weatherOfGps
                }
                val locationCity24HoursWeather = SetPreferences.getLocationCity24HoursWeather(activity)
                if (!TextUtils.isEmpty(locationCity24HoursWeather)) {
                    val weatherOfHour24 = Gson().fromJson(locationCity24HoursWeather, WeatherOFHour24::class.java)
                    binding.weatherView.setList(weatherOfHour24.hourList)
                }
                val locationCityDay15Weather = SetPreferences.getLocationCityDay15Weather(activity)
                if (!TextUtils.isEmpty(locationCityDay15Weather)) {
                    val weatherOfDay15Local = Gson().fromJson(locationCityDay15Weather, WeatherOfDay15::class.java)
                    initDay15(weatherOfDay15Local)
                }

            }
            // Runs on every cache miss, whether or not stored JSON was found.
            getWeatherOfArea()
        }
        return binding.root
    }

    private fun initExtra() {
        if (null != arguments) {
            // Reading through requireArguments cannot throw here because arguments was checked for
            // null above; an absent key yields "" or 0.
            cityName = requireArguments().getString("city", "")
            index = requireArguments().getInt("index", 0)
        }
    }

    private fun initView() {
        binding.moreLayout.setOnClickListener {
            // The details screen opens only when the cache holds data under cityName, and it
            // receives only the city name as an extra.
            if (SmLakeApplication.mWeatherCache[cityName] != null) {
                //有这个城市的天气数据
                val intent = Intent(activity, WeatherMoreActivity::class.java)
                intent.putExtra("city", cityName)
                startActivity(intent)
            } else {
                Toast.makeText(activity, "未获取到更新数据", Toast.LENGTH_SHORT).show()
            }
        }

        binding.moreLayoutDay15.setOnClickListener {
            // weatherOfDay15 is set only in initDay15, from the cache or the 15-day response; until
            // then there is nothing to show.
            if (!::weatherOfDay15.isInitialized || weatherOfDay15.dayList.isEmpty()) {
                ToastUtils.showShort("无法获取数据，请稍后再试")
            } else {
                val intent = Intent(activity, WeatherDay15MoreActivity::class.java)
                // The whole 15-day object goes in as an extra, not just the five rows shown on
                // this screen.
                intent.putExtra("weatherOfDay15", weatherOfDay15)
                startActivity(intent)
            }
        }
        binding.weatherView.setLineWidth(6f)
        // Any exception from setColumnNumber is printed and swallowed, so initView still goes on
        // to register the refresh listener below.
        try {
            binding.weatherView.setColumnNumber(5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.swipeLayout.setOnRefreshListener {
            // Pull-to-refresh always goes to the network, even when the cache already holds this
            // city.
            getWeatherOfArea()
        }
    }

    private fun getWeatherOfArea() {
        val observableLife = ApiServiceHelper.getInstance().getWeatherOfArea(cityName)
            .`as`(RxLife.`as`(this))
        observableLife.subscribe(Consumer {
            if (null != it) {
                // The cache is written before the views are filled and is keyed by c5, not
                // cityName.
                SmLakeApplication.mWeatherCache[it.cityInfo.c5] = it
                initNowWeather(it)
                //实时气温高于今日最高气温时，展示今日最高气温
                val nowTemp = it.now.temperature
                val todayMaxTemp = it.f1.day_air_temperature
                //比较大小
                val compareTo = nowTemp.toInt().compareTo(todayMaxTemp.toInt())
                val temperature = if (compareTo > 0) {
                    it.f1.day_air_temperature
                } else {
                    it.now.temperature
                }
                //城市名和区域编号
                val c5 = it.cityInfo.c5
                val c1 = it.cityInfo.c1

                // The hourly and daily requests start only after current weather arrives, because
                // they need c5 and c1 from this response; each updates its own views.
                getWeatherOfHour24(temperature,c5, c1)
                getWeatherOfDay15(c5, c1)

                //查看当前这个城市和定位的城市是否一样，如果一样，修改本地存储的数据
                val location = SetPreferences.getLocationCity(activity)
                if (cityName == location) {
                    SetPreferences.setLocationCityNowWeather(activity, Gson().toJson(it))
                }
            }
            // The refresh indicator is cleared on both success and error, so the spinner stops
            // either way.
            binding.swipeLayout.isRefreshing = false
        }) {
            binding.swipeLayout.isRefreshing = false
        }
    }

    private fun getWeatherOfHour24(temperature: String,c5: String, c1: String) {
        // The empty error callback drops failures, so the chart keeps whatever the cache or stored
        // JSON put there.
        val observableLife = ApiServiceHelper.getInstance().getWeatherOfHour24(c5, "", c1)
            .`as`(RxLife.`as`(this))
        observableLife.subscribe(Consumer {
            if (null != it) {
                //从实况天气中拿取最新的温度数据放入
                if (!TextUtils.isEmpty(temperature)){
                    // Makes the chart start at the same temperature the header shows;
                    // Integer.parseInt throws on any non-integer text, such as "28.5".
                    it.hourList[0].temperature = Integer.parseInt(temperature)
                }
                binding.weatherView.setList(it.hourList)
                //存入本地，缓存数据
                //查看当前这个城市和定位的城市是否一样，如果一样，修改本地存储的数据
                val location = SetPreferences.getLocationCity(activity)
                if (cityName == location) {
                    // The stored copy includes the replaced first-hour temperature.
                    SetPreferences.setLocationCity24HoursWeather(activity, Gson().toJson(it))
                }
            }
        }) {
        }

    }

    private fun getWeatherOfDay15(c5: String, c1: String) {
        // As with the hourly request, errors are dropped and the five-day rows keep their earlier
        // content.
        ApiServiceHelper.getInstance().getWeatherOfDay15(c5, "", c1)
            .`as`(RxLife.`as`(this))
            .subscribe(Consumer {
                if (null != it) {
                    initDay15(it)
                    //查看当前这个城市和定位的城市是否一样，如果一样，修改本地存储的数据
                    val location = SetPreferences.getLocationCity(activity)
                    if (cityName == location) {
                        SetPreferences.setLocationCityDay15Weather(activity, Gson().toJson(it))
                    }
                }
            }) {
            }
    }

    private fun initNowWeather(weatherOfArea: WeatherOFGpsBean) {
        // Views are filled only when both f1 and now are present; otherwise every view keeps its
        // previous content.
        if (null != weatherOfArea.f1 && null != weatherOfArea.now) {
            binding.headerAirLevel.text = weatherOfArea.now.aqiDetail.quality
            binding.areaView.text = weatherOfArea.cityInfo.c5
            initBg(WeatherUtils.getStatusByCode(weatherOfArea.now.weather_code))
            val nowTemp = weatherOfArea.now.temperature
            val todayMaxTemp = weatherOfArea.f1.day_air_temperature
            //比较大小
            val compareTo = nowTemp.toInt().compareTo(todayMaxTemp.toInt())
            if (compareTo > 0) {
                binding.tempView.text = weatherOfArea.f1.day_air_temperature
            } else {
                binding.tempView.text = weatherOfArea.now.temperature
            }
            binding.nowWeather.text = weatherOfArea.now.weather
            // Shows the night figure first, for example "18 - 28℃".
            binding.weatherValue.text = weatherOfArea.f1.night_air_temperature + " - " + weatherOfArea.f1.day_air_temperature + "℃"
            binding.humidity.text = weatherOfArea.now.sd
            binding.windView.text = weatherOfArea.now.wind_direction + weatherOfArea.now.wind_power
            binding.nowWeatherIcon.setImageResource(WeatherUtils.getIconResByCode(weatherOfArea.now.weather_code))

            binding.alarmView.text = weatherOfArea.f1.jiangshui
            binding.temp1.text = weatherOfArea.f1.night_air_temperature + "~" + weatherOfArea.f1.day_air_temperature + "℃"
            // After dark, the today card shows f1's night weather and icon, and otherwise its day
            // values; the second card always shows f2's day weather.
            if (TimeUtils.getNowIsNight()) {
                binding.weather1.text = weatherOfArea.f1.night_weather
                binding.weatherIcon1.setImageResource(WeatherUtils.getIconResByCode(weatherOfArea.f1.night_weather_code))
            } else {
                binding.weather1.text = weatherOfArea.f1.day_weather
                binding.weatherIcon1.setImageResource(WeatherUtils.getIconResByCode(weatherOfArea.f1.day_weather_code))
            }
            binding.temp2.text = weatherOfArea.f2.night_air_temperature + "~" + weatherOfArea.f2.day_air_temperature + "℃"
            binding.weather2.text = weatherOfArea.f2.day_weather
            binding.weatherIcon2.setImageResource(WeatherUtils.getIconResByCode(weatherOfArea.f2.day_weather_code))
            binding.semicircleProgressView.setTitle(weatherOfArea.now.aqiDetail.quality)
            binding.semicircleProgressView.setSubtitle(weatherOfArea.now.aqi)
            // The gauge is scaled against a maximum of 500, with aqi converted from text by toInt.
            binding.semicircleProgressView.setSesameValues(weatherOfArea.now.aqi.toInt(), 500)
            binding.semicircleProgressView.invalidate()
            binding.aqiValue1.text = weatherOfArea.now.aqiDetail.co
            binding.aqiValue2.text = weatherOfArea.now.aqiDetail.no2
            binding.aqiValue3.text = weatherOfArea.now.aqiDetail.o3
            binding.aqiValue4.text = weatherOfArea.now.aqiDetail.pm2_5
            binding.aqiValue5.text = weatherOfArea.now.aqiDetail.so2
            binding.lifeValue1.text = weatherOfArea.f1.index.yh.title
            binding.lifeValue2.text = weatherOfArea.f1.index.ls.title
            binding.lifeValue3.text = weatherOfArea.f1.index.clothes.title
            binding.lifeValue4.text = weatherOfArea.f1.index.dy.title
            binding.lifeValue5.text = weatherOfArea.f1.index.beauty.title
            binding.lifeValue7.text = weatherOfArea.f1.index.travel.title
            binding.lifeValue8.text = weatherOfArea.f1.index.hc.title
            binding.lifeValue9.text = weatherOfArea.f1.index.zs.title
            binding.lifeValue10.text = weatherOfArea.f1.index.cold.title
            binding.lifeValue11.text = weatherOfArea.f1.index.gj.title
            binding.lifeValue12.text = weatherOfArea.f1.index.cl.title
            binding.lifeValue13.text = weatherOfArea.f1.index.wash_car.title
            binding.lifeValue14.text = weatherOfArea.f1.index.pj.title
            binding.lifeValue15.text = weatherOfArea.f1.index.mf.title
            binding.lifeValue16.text = weatherOfArea.f1.index.pk.title

        }
    }

    /**
     * Checks "优" before "良"; any other text, including an empty string, gets the bad background.
     */
    private fun setAirLevelBg(textView: TextView, value: String) {
        if (value.contains("优")) {
            textView.setBackgroundResource(R.drawable.shape_air_excellent_bg)
        } else if (value.contains("良")) {
            textView.setBackgroundResource(R.drawable.shape_air_good_bg)
        } else {
            textView.setBackgroundResource(R.drawable.shape_air_bad_bg)
        }
    }

    /**
     * 根据天气情况显示卡片背景
     */
    private fun initBg(status: Int) {
        // Keeps the last status in a field; the card background below depends only on this value.
        this.status = status
        // Status 1 selects background a, 2 or 3 selects b, and 4, 5 or any other value selects c.
        when (status) {
            1 -> {
                binding.todayView.setBackgroundResource(R.drawable.shape_home_weather_a)
            }
            2, 3 -> {
                binding.todayView.setBackgroundResource(R.drawable.shape_home_weather_b)
            }
            4, 5 -> {
                binding.todayView.setBackgroundResource(R.drawable.shape_home_weather_c)
            }
            else -> {
                binding.todayView.setBackgroundResource(R.drawable.shape_home_weather_c)
            }
        }
    }

    private fun initDay15(day15Info: WeatherOfDay15) {
        this.weatherOfDay15 = day15Info
        // A 15-day list yields entries 0 to 4; subList returns a view backed by dayList rather
        // than a copy.
        subList = if (day15Info.dayList.size > 5) {
            day15Info.dayList.subList(0, 5)
        } else {
            day15Info.dayList
        }
        // Clearing first means two calls in a row, one from stored JSON and one from the network,
        // leave five rows, not ten.
        binding.contentLayout.removeAllViews()
        for (weatherDay in subList) {
            // Each row is inflated without a parent and then added to contentLayout below.
            val inflate = View.inflate(activity, R.layout.day15_item, null)
            val weekView = inflate.findViewById<TextView>(R.id.weekView)
            val dateView = inflate.findViewById<TextView>(R.id.dateView)
            val weatherIconView = inflate.findViewById<ImageView>(R.id.weatherIconView)
            val tempView = inflate.findViewById<TextView>(R.id.tempView)
            val weatherView = inflate.findViewById<TextView>(R.id.weatherView)
            weekView.text = TimeUtils.getWeekDay(weatherDay.daytime)
            weatherView.text = weatherDay.day_weather
            weatherIconView.setImageResource(WeatherUtils.getIconResByCode(weatherDay.day_weather_code))
            dateView.text = TimeUtils.getMMdd(weatherDay.daytime)
            // Same night-then-day order as the today card, for example "18~28℃".
            tempView.text = weatherDay.night_air_temperature + "~" + weatherDay.day_air_temperature + "℃"
            binding.contentLayout.addView(inflate)
        }
    }
}
