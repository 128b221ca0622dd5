/*
 * Builds one column of the hourly chart by inflating hourly_item into itself. Callers fill it
 * through properties and setters that write straight into the child views. The three text
 * properties read their current text back from the views, so they hold no state of their own. The
 * temperature view is looked up once and kept, while the other views are found by id on every
 * access. setMaxTemp, setMinTemp and setTemp hand their numbers to TemperatureView unchanged.
 */
package com.renbetia.haibatianqi.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renbetia.haibatianqi.R

/**
 * One column of the 24-hour chart (layout hourly_item): time of day, hour, weather, icon, temperature point
 * and text, wind direction and level.
 */
class HourlyWeatherItem(context: Context) : LinearLayout(context) {

    private val temperatureView: TemperatureView

    init {
        // Attaches the inflated layout to this LinearLayout, so the findViewById calls below
        // search it.
        View.inflate(context, R.layout.hourly_item, this)
        temperatureView = findViewById(R.id.hourly_temp)
    }

    var dayTime: String
        get() = findViewById<TextView>(R.id.day_time).text.toString()
        set(value) {
            findViewById<TextView>(R.id.day_time).text = value
        }

    var time: String
        get() = findViewById<TextView>(R.id.hourly_time).text.toString()
        set(value) {
            findViewById<TextView>(R.id.hourly_time).text = value
        }

    var windOri: String
        get() = findViewById<TextView>(R.id.hourly_wind_ori).text.toString()
        set(value) {
            findViewById<TextView>(R.id.hourly_wind_ori).text = value
        }

    fun setMaxTemp(maxTemp: Int) {
        temperatureView.setMaxTemp(maxTemp)
    }

    fun setMinTemp(minTemp: Int) {
        temperatureView.setMinTemp(minTemp)
    }

    fun setTemp(temp: Int) {
        temperatureView.setTemp(temp)
    }

    fun setWeather(weather: String) {
        findViewById<TextView>(R.id.hourly_weather).text = weather
    }

    fun setTemperatureTv(text: String) {
        findViewById<TextView>(R.id.tv_temp).text = text
    }

    fun setImg(resId: Int) {
        findViewById<ImageView>(R.id.hourly_weather_img).setImageResource(resId)
    }

    fun setWindLevel(level: String) {
        findViewById<TextView>(R.id.hourly_wind_level).text = level
    }
}
