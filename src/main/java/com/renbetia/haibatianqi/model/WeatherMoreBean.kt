package com.renbetia.haibatianqi.model

/**
 * 详细天气实体类
 * resId 图标资源
 * title 标题
 * value 标题值
 */
data class WeatherMoreBean(val resId: Int,val title: String, val value: String)
