/*
 * Holds a city name and a read-only flag marking the location city.
 */
package com.renbetia.haibatianqi.event

class EvtCityChange(val city: String,val isLocationCity: Boolean)
