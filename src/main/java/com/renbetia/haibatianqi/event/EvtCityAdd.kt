/*
 * Holds a city name and a location-city flag that can be reassigned after creation.
 */
package com.renbetia.haibatianqi.event

class EvtCityAdd(val city: String,var isLocationCity: Boolean)
