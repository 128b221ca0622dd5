package com.renbetia.haibatianqi.views

/**
 * One hour of the 24-hour chart, as WeatherView's item listener receives it.
 */
class HourlyWeather(val time: String, val temperature: Int, val weather: String)
