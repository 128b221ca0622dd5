package com.renbetia.haibatianqi.views

/**
 * One hour of the 24-hour chart, the type that WeatherView's item listener names.
 */
class HourlyWeather
