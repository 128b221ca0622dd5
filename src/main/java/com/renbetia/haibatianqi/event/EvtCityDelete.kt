/*
 * Holds only a city name, with no location-city flag.
 */
package com.renbetia.haibatianqi.event

class EvtCityDelete(val city: String)
